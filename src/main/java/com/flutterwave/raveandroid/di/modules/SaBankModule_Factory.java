/*
 * Produces SaBankModule instances for Dagger from a Provider of the SaBankAccountUiContract$View.
 * get() defers to provideInstance. newSaBankModule builds a module straight from a view already in
 * hand.
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.sabankaccount.SaBankAccountUiContract$View;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaBankModule_Factory implements Factory<SaBankModule> {
  private final Provider<SaBankAccountUiContract$View> viewProvider;

  public SaBankModule_Factory(Provider<SaBankAccountUiContract$View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public SaBankModule get() {
    return provideInstance(viewProvider);
  }

  public static SaBankModule_Factory create(Provider<SaBankAccountUiContract$View> viewProvider) {
    return new SaBankModule_Factory(viewProvider);
  }

  public static SaBankModule newSaBankModule(SaBankAccountUiContract$View view) {
    return new SaBankModule(view);
  }

  /**
   * Asks the provider for a view on every call and wraps it in a new SaBankModule, so modules are
   * not shared between calls.
   */
  public static SaBankModule provideInstance(Provider<SaBankAccountUiContract$View> viewProvider) {
    return new SaBankModule(viewProvider.get());
  }
}
