/*
 * Makes MpesaModule instances through Dagger's Factory interface, obtaining the interactor from
 * the stored Provider on each get.
 */
package com.flutterwave.raveandroid.rave_presentation.di.mpesa;

import com.flutterwave.raveandroid.rave_presentation.mpesa.MpesaContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MpesaModule_Factory implements Factory<MpesaModule> {
  private final Provider<MpesaContract.Interactor> interactorProvider;

  public MpesaModule_Factory(Provider<MpesaContract.Interactor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MpesaModule_Factory create(Provider<MpesaContract.Interactor> interactorProvider) {
    return new MpesaModule_Factory(interactorProvider);
  }

  public static MpesaModule newInstance(MpesaContract.Interactor interactor) {
    return new MpesaModule(interactor);
  }

  @Override
  public MpesaModule get() {
    // A new module is built per call and the provider is asked each time, so nothing is cached in
    // this factory.
    return newInstance(interactorProvider.get());
  }
}
