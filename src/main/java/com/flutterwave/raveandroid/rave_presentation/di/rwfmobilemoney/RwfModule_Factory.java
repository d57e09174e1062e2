/*
 * Produces RwfModule instances through Dagger's Factory interface, getting the interactor from the
 * stored Provider every time get is called.
 */
package com.flutterwave.raveandroid.rave_presentation.di.rwfmobilemoney;

import com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney.RwfMobileMoneyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RwfModule_Factory implements Factory<RwfModule> {
  private final Provider<RwfMobileMoneyContract.Interactor> interactorProvider;

  public RwfModule_Factory(Provider<RwfMobileMoneyContract.Interactor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static RwfModule_Factory create(Provider<RwfMobileMoneyContract.Interactor> interactorProvider) {
    return new RwfModule_Factory(interactorProvider);
  }

  public static RwfModule newInstance(RwfMobileMoneyContract.Interactor interactor) {
    return new RwfModule(interactor);
  }

  @Override
  public RwfModule get() {
    // Every call queries the provider and constructs a separate module; no instance is cached, and
    // whether the interactor is shared is up to the provider.
    return newInstance(interactorProvider.get());
  }
}
