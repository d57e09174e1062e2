/*
 * Produces GhanaModule objects for Dagger from a Provider of the GhMobileMoneyUiContract$View.
 * get() defers to the static provideInstance. newGhanaModule builds a module directly when the
 * view is already at hand.
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.ghmobilemoney.GhMobileMoneyUiContract$View;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GhanaModule_Factory implements Factory<GhanaModule> {
  private final Provider<GhMobileMoneyUiContract$View> viewProvider;

  public GhanaModule_Factory(Provider<GhMobileMoneyUiContract$View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public GhanaModule get() {
    return provideInstance(viewProvider);
  }

  public static GhanaModule_Factory create(Provider<GhMobileMoneyUiContract$View> viewProvider) {
    return new GhanaModule_Factory(viewProvider);
  }

  public static GhanaModule newGhanaModule(GhMobileMoneyUiContract$View view) {
    return new GhanaModule(view);
  }

  /**
   * Asks the provider for a view on every call and wraps it in a new GhanaModule, so no module is
   * reused across calls.
   */
  public static GhanaModule provideInstance(Provider<GhMobileMoneyUiContract$View> viewProvider) {
    return new GhanaModule(viewProvider.get());
  }
}
