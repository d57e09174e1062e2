/*
 * Serves one MpesaModule's interactor as a Dagger Factory, reading it through the module on every
 * get and refusing null.
 */
package com.flutterwave.raveandroid.rave_presentation.di.mpesa;

import com.flutterwave.raveandroid.rave_presentation.mpesa.MpesaContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MpesaModule_ProvidesContractFactory
    implements Factory<MpesaContract.Interactor> {
  private final MpesaModule module;

  public MpesaModule_ProvidesContractFactory(MpesaModule module) {
    this.module = module;
  }

  public static MpesaModule_ProvidesContractFactory create(MpesaModule module) {
    return new MpesaModule_ProvidesContractFactory(module);
  }

  public static MpesaContract.Interactor providesContract(MpesaModule instance) {
    // A null interactor in the module makes checkNotNull throw a NullPointerException with this
    // message; any non-null reference is returned as is.
    return Preconditions.checkNotNull(instance.providesContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MpesaContract.Interactor get() {
    return providesContract(module);
  }
}
