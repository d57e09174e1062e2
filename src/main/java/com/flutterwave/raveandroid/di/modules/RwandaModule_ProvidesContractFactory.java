/*
 * Exposes the view stored in a RwandaModule through Dagger's Factory interface. get() calls
 * provideInstance, then proxyProvidesContract, which reads providesContract().
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.rwfmobilemoney.RwfMobileMoneyUiContract$View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RwandaModule_ProvidesContractFactory
    implements Factory<RwfMobileMoneyUiContract$View> {
  /**
   * Assigned once in the constructor, so each get() consults the same module and returns its one
   * stored view.
   */
  private final RwandaModule module;

  public RwandaModule_ProvidesContractFactory(RwandaModule module) {
    this.module = module;
  }

  @Override
  public RwfMobileMoneyUiContract$View get() {
    return provideInstance(module);
  }

  public static RwandaModule_ProvidesContractFactory create(RwandaModule module) {
    return new RwandaModule_ProvidesContractFactory(module);
  }

  public static RwfMobileMoneyUiContract$View provideInstance(RwandaModule module) {
    return proxyProvidesContract(module);
  }

  /**
   * When RwandaModule was constructed with a null view, providesContract() returns null and
   * checkNotNull throws a NullPointerException with this message.
   */
  public static RwfMobileMoneyUiContract$View proxyProvidesContract(RwandaModule instance) {
    return Preconditions.checkNotNull(instance.providesContract(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
