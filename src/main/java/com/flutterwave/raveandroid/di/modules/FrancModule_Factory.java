/*
 * Creates FrancModule instances for Dagger from a Provider of the FrancMobileMoneyUiContract$View.
 * create() builds the factory, and get() routes through provideInstance. newFrancModule serves
 * callers that already hold the view.
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.francMobileMoney.FrancMobileMoneyUiContract$View;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrancModule_Factory implements Factory<FrancModule> {
  private final Provider<FrancMobileMoneyUiContract$View> viewProvider;

  public FrancModule_Factory(Provider<FrancMobileMoneyUiContract$View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public FrancModule get() {
    return provideInstance(viewProvider);
  }

  public static FrancModule_Factory create(Provider<FrancMobileMoneyUiContract$View> viewProvider) {
    return new FrancModule_Factory(viewProvider);
  }

  public static FrancModule newFrancModule(FrancMobileMoneyUiContract$View view) {
    return new FrancModule(view);
  }

  /**
   * Fetches the view from the provider on each call and wraps it in a new FrancModule, so two
   * calls never share a module.
   */
  public static FrancModule provideInstance(Provider<FrancMobileMoneyUiContract$View> viewProvider) {
    return new FrancModule(viewProvider.get());
  }
}
