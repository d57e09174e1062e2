/*
 * Offers the interactor held by one RwfModule as a Dagger Factory, reading it through the module
 * on each get and rejecting a null value.
 */
package com.flutterwave.raveandroid.rave_presentation.di.rwfmobilemoney;

import com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney.RwfMobileMoneyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RwfModule_ProvidesContractFactory
    implements Factory<RwfMobileMoneyContract.Interactor> {
  private final RwfModule module;

  public RwfModule_ProvidesContractFactory(RwfModule module) {
    this.module = module;
  }

  public static RwfModule_ProvidesContractFactory create(RwfModule module) {
    return new RwfModule_ProvidesContractFactory(module);
  }

  public static RwfMobileMoneyContract.Interactor providesContract(RwfModule instance) {
    // When the module holds null, for example after being built with a null interactor,
    // checkNotNull throws a NullPointerException with this message; otherwise the reference is
    // returned unchanged.
    return Preconditions.checkNotNull(instance.providesContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RwfMobileMoneyContract.Interactor get() {
    return providesContract(module);
  }
}
