/*
 * Creates UkModule instances for Dagger from a Provider of the UkUiContract$View. get() forwards
 * to provideInstance. newUkModule builds a module directly from a view.
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.uk.UkUiContract$View;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UkModule_Factory implements Factory<UkModule> {
  private final Provider<UkUiContract$View> viewProvider;

  public UkModule_Factory(Provider<UkUiContract$View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public UkModule get() {
    return provideInstance(viewProvider);
  }

  public static UkModule_Factory create(Provider<UkUiContract$View> viewProvider) {
    return new UkModule_Factory(viewProvider);
  }

  public static UkModule newUkModule(UkUiContract$View view) {
    return new UkModule(view);
  }

  /**
   * Every call fetches a view from the provider and wraps it in a new UkModule.
   */
  public static UkModule provideInstance(Provider<UkUiContract$View> viewProvider) {
    return new UkModule(viewProvider.get());
  }
}
