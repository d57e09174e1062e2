/*
 * Exposes a UkModule's stored view through Dagger's Factory interface. get() leads through
 * provideInstance to proxyProvidesContract, which calls providesContract().
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.uk.UkUiContract$View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UkModule_ProvidesContractFactory implements Factory<UkUiContract$View> {
  /**
   * Set once by the constructor. This factory always reads from this module.
   */
  private final UkModule module;

  public UkModule_ProvidesContractFactory(UkModule module) {
    this.module = module;
  }

  @Override
  public UkUiContract$View get() {
    return provideInstance(module);
  }

  public static UkModule_ProvidesContractFactory create(UkModule module) {
    return new UkModule_ProvidesContractFactory(module);
  }

  public static UkUiContract$View provideInstance(UkModule module) {
    return proxyProvidesContract(module);
  }

  /**
   * checkNotNull throws a NullPointerException with this message when providesContract() returns
   * null, as happens for a UkModule built with a null view.
   */
  public static UkUiContract$View proxyProvidesContract(UkModule instance) {
    return Preconditions.checkNotNull(instance.providesContract(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
