/*
 * Supplies the view stored in a UgandaModule as a Dagger Factory. get() calls provideInstance,
 * which calls proxyProvidesContract, which asks the module for its view.
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.ugmobilemoney.UgMobileMoneyUiContract$View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UgandaModule_ProvidesContractFactory implements Factory<UgMobileMoneyUiContract$View> {
  /**
   * Assigned only in the constructor, so all get() calls consult this one module and its single
   * stored view.
   */
  private final UgandaModule module;

  public UgandaModule_ProvidesContractFactory(UgandaModule module) {
    this.module = module;
  }

  @Override
  public UgMobileMoneyUiContract$View get() {
    return provideInstance(module);
  }

  public static UgandaModule_ProvidesContractFactory create(UgandaModule module) {
    return new UgandaModule_ProvidesContractFactory(module);
  }

  public static UgMobileMoneyUiContract$View provideInstance(UgandaModule module) {
    return proxyProvidesContract(module);
  }

  /**
   * If UgandaModule received a null view, providesContract() returns null and checkNotNull throws
   * a NullPointerException carrying this message.
   */
  public static UgMobileMoneyUiContract$View proxyProvidesContract(UgandaModule instance) {
    return Preconditions.checkNotNull(instance.providesContract(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
