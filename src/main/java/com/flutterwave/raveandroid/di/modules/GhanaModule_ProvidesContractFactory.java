/*
 * Hands out the view stored in a GhanaModule through Dagger's Factory interface. get() calls
 * provideInstance, which calls proxyProvidesContract, which calls providesContract() on the
 * module.
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.ghmobilemoney.GhMobileMoneyUiContract$View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GhanaModule_ProvidesContractFactory implements Factory<GhMobileMoneyUiContract$View> {
  /**
   * Set once by the constructor. Every get() therefore returns whatever view this one module
   * holds.
   */
  private final GhanaModule module;

  public GhanaModule_ProvidesContractFactory(GhanaModule module) {
    this.module = module;
  }

  @Override
  public GhMobileMoneyUiContract$View get() {
    return provideInstance(module);
  }

  public static GhanaModule_ProvidesContractFactory create(GhanaModule module) {
    return new GhanaModule_ProvidesContractFactory(module);
  }

  public static GhMobileMoneyUiContract$View provideInstance(GhanaModule module) {
    return proxyProvidesContract(module);
  }

  /**
   * A GhanaModule built with a null view returns null here, and checkNotNull then throws a
   * NullPointerException with the given message.
   */
  public static GhMobileMoneyUiContract$View proxyProvidesContract(GhanaModule instance) {
    return Preconditions.checkNotNull(instance.providesContract(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
