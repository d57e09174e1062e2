/*
 * Wraps an MpesaModule as a Dagger Factory for its view. get() leads through provideInstance to
 * proxyProvidesContract, which asks the module for the stored view.
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.mpesa.MpesaUiContract$View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MpesaModule_ProvidesContractFactory implements Factory<MpesaUiContract$View> {
  /**
   * The single module this factory reads from. It is assigned only in the constructor.
   */
  private final MpesaModule module;

  public MpesaModule_ProvidesContractFactory(MpesaModule module) {
    this.module = module;
  }

  @Override
  public MpesaUiContract$View get() {
    return provideInstance(module);
  }

  public static MpesaModule_ProvidesContractFactory create(MpesaModule module) {
    return new MpesaModule_ProvidesContractFactory(module);
  }

  public static MpesaUiContract$View provideInstance(MpesaModule module) {
    return proxyProvidesContract(module);
  }

  /**
   * checkNotNull throws a NullPointerException with this message when providesContract() yields
   * null, which happens if MpesaModule received a null view.
   */
  public static MpesaUiContract$View proxyProvidesContract(MpesaModule instance) {
    return Preconditions.checkNotNull(instance.providesContract(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
