/*
 * Implements Dagger's Factory for BankTransferInteractor backed by one fixed BankTransferModule.
 * get forwards to the static providesContract, which reads the interactor the module holds and
 * throws instead of returning null.
 */
package com.flutterwave.raveandroid.rave_presentation.di.banktransfer;

import com.flutterwave.raveandroid.rave_presentation.banktransfer.BankTransferContract.BankTransferInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankTransferModule_ProvidesContractFactory implements Factory<BankTransferInteractor> {
  private final BankTransferModule module;

  public BankTransferModule_ProvidesContractFactory(BankTransferModule module) {
    this.module = module;
  }

  public static BankTransferModule_ProvidesContractFactory create(BankTransferModule module) {
    return new BankTransferModule_ProvidesContractFactory(module);
  }

  public static BankTransferInteractor providesContract(BankTransferModule module) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so a module built with a null interactor cannot supply it to anything that depends on it.
    return Preconditions.checkNotNull(module.providesContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BankTransferInteractor get() {
    return providesContract(module);
  }
}
