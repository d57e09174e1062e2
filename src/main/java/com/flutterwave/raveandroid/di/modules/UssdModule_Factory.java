/*
 * Produces UssdModule instances for Dagger from a Provider of the UssdUiContract$View. get()
 * delegates to provideInstance. newUssdModule covers callers that already hold the view.
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.ussd.UssdUiContract$View;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UssdModule_Factory implements Factory<UssdModule> {
  private final Provider<UssdUiContract$View> viewProvider;

  public UssdModule_Factory(Provider<UssdUiContract$View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public UssdModule get() {
    return provideInstance(viewProvider);
  }

  public static UssdModule_Factory create(Provider<UssdUiContract$View> viewProvider) {
    return new UssdModule_Factory(viewProvider);
  }

  public static UssdModule newUssdModule(UssdUiContract$View view) {
    return new UssdModule(view);
  }

  /**
   * Pulls one view from the provider per call and wraps it in a fresh UssdModule, so calls never
   * share a module.
   */
  public static UssdModule provideInstance(Provider<UssdUiContract$View> viewProvider) {
    return new UssdModule(viewProvider.get());
  }
}
