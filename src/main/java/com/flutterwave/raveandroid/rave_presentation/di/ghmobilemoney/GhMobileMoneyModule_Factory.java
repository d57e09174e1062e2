/*
 * Creates GhMobileMoneyModule instances through Dagger's Factory interface, taking the interactor
 * from the stored Provider whenever get runs.
 */
package com.flutterwave.raveandroid.rave_presentation.di.ghmobilemoney;

import com.flutterwave.raveandroid.rave_presentation.ghmobilemoney.GhMobileMoneyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GhMobileMoneyModule_Factory implements Factory<GhMobileMoneyModule> {
  private final Provider<GhMobileMoneyContract.Interactor> interactorProvider;

  public GhMobileMoneyModule_Factory(Provider<GhMobileMoneyContract.Interactor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static GhMobileMoneyModule_Factory create(
      Provider<GhMobileMoneyContract.Interactor> interactorProvider) {
    return new GhMobileMoneyModule_Factory(interactorProvider);
  }

  public static GhMobileMoneyModule newInstance(GhMobileMoneyContract.Interactor interactor) {
    return new GhMobileMoneyModule(interactor);
  }

  @Override
  public GhMobileMoneyModule get() {
    // The provider is queried on every call and a fresh module is constructed each time; no module
    // is cached, and sharing of the interactor rests with the provider.
    return newInstance(interactorProvider.get());
  }
}
