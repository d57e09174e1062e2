/*
 * Builds MpesaModule instances for Dagger from a Provider of the MpesaUiContract$View. get()
 * delegates to provideInstance. newMpesaModule takes the view directly instead of a provider.
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.mpesa.MpesaUiContract$View;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MpesaModule_Factory implements Factory<MpesaModule> {
  private final Provider<MpesaUiContract$View> viewProvider;

  public MpesaModule_Factory(Provider<MpesaUiContract$View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public MpesaModule get() {
    return provideInstance(viewProvider);
  }

  public static MpesaModule_Factory create(Provider<MpesaUiContract$View> viewProvider) {
    return new MpesaModule_Factory(viewProvider);
  }

  public static MpesaModule newMpesaModule(MpesaUiContract$View view) {
    return new MpesaModule(view);
  }

  /**
   * Each call reads the provider once and constructs a fresh MpesaModule around the result.
   */
  public static MpesaModule provideInstance(Provider<MpesaUiContract$View> viewProvider) {
    return new MpesaModule(viewProvider.get());
  }
}
