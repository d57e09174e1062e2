/*
 * Creates RwandaModule instances for Dagger from a Provider of the RwfMobileMoneyUiContract$View.
 * create() makes the factory, and get() goes through provideInstance. newRwandaModule accepts a
 * view directly.
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.rwfmobilemoney.RwfMobileMoneyUiContract$View;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RwandaModule_Factory implements Factory<RwandaModule> {
  private final Provider<RwfMobileMoneyUiContract$View> viewProvider;

  public RwandaModule_Factory(Provider<RwfMobileMoneyUiContract$View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RwandaModule get() {
    return provideInstance(viewProvider);
  }

  public static RwandaModule_Factory create(Provider<RwfMobileMoneyUiContract$View> viewProvider) {
    return new RwandaModule_Factory(viewProvider);
  }

  public static RwandaModule newRwandaModule(RwfMobileMoneyUiContract$View view) {
    return new RwandaModule(view);
  }

  /**
   * Pulls a view from the provider each time and wraps it in a new RwandaModule, so repeated get()
   * calls yield distinct modules.
   */
  public static RwandaModule provideInstance(Provider<RwfMobileMoneyUiContract$View> viewProvider) {
    return new RwandaModule(viewProvider.get());
  }
}
