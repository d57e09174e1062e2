/*
 * Implements Dagger's Factory for BankTransferModule: get obtains a BankTransferInteractor from
 * the held Provider and passes it to the module constructor through newInstance. The static create
 * and newInstance let code build the factory or a module without calling get.
 */
package com.flutterwave.raveandroid.rave_presentation.di.banktransfer;

import com.flutterwave.raveandroid.rave_presentation.banktransfer.BankTransferContract.BankTransferInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankTransferModule_Factory implements Factory<BankTransferModule> {
  private final Provider<BankTransferInteractor> interactorProvider;

  public BankTransferModule_Factory(Provider<BankTransferInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static BankTransferModule_Factory create(
      Provider<BankTransferInteractor> interactorProvider) {
    return new BankTransferModule_Factory(interactorProvider);
  }

  public static BankTransferModule newInstance(BankTransferInteractor interactor) {
    return new BankTransferModule(interactor);
  }

  @Override
  public BankTransferModule get() {
    // Because the provider is consulted on every call, two calls can return modules wrapping
    // different interactors if the provider returns different ones.
    return newInstance(interactorProvider.get());
  }
}
