/*
 * Builds UgandaModule objects for Dagger from a Provider of the UgMobileMoneyUiContract$View.
 * get() routes through provideInstance. newUgandaModule takes an existing view in place of a
 * provider.
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.ugmobilemoney.UgMobileMoneyUiContract$View;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UgandaModule_Factory implements Factory<UgandaModule> {
  private final Provider<UgMobileMoneyUiContract$View> viewProvider;

  public UgandaModule_Factory(Provider<UgMobileMoneyUiContract$View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public UgandaModule get() {
    return provideInstance(viewProvider);
  }

  public static UgandaModule_Factory create(Provider<UgMobileMoneyUiContract$View> viewProvider) {
    return new UgandaModule_Factory(viewProvider);
  }

  public static UgandaModule newUgandaModule(UgMobileMoneyUiContract$View view) {
    return new UgandaModule(view);
  }

  /**
   * Reads the provider once per call and constructs a fresh UgandaModule around that view, so each
   * get() gives a distinct module.
   */
  public static UgandaModule provideInstance(Provider<UgMobileMoneyUiContract$View> viewProvider) {
    return new UgandaModule(viewProvider.get());
  }
}
