/*
 * Exposes the view stored in a FrancModule as a Dagger Factory. get() calls provideInstance, which
 * calls proxyProvidesContract, which reads providesContract().
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.francMobileMoney.FrancMobileMoneyUiContract$View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FrancModule_ProvidesContractFactory
    implements Factory<FrancMobileMoneyUiContract$View> {
  /**
   * Fixed at construction, so every get() reads the same module and therefore the same stored
   * view.
   */
  private final FrancModule module;

  public FrancModule_ProvidesContractFactory(FrancModule module) {
    this.module = module;
  }

  @Override
  public FrancMobileMoneyUiContract$View get() {
    return provideInstance(module);
  }

  public static FrancModule_ProvidesContractFactory create(FrancModule module) {
    return new FrancModule_ProvidesContractFactory(module);
  }

  public static FrancMobileMoneyUiContract$View provideInstance(FrancModule module) {
    return proxyProvidesContract(module);
  }

  /**
   * If FrancModule was built with a null view, providesContract() returns null, and checkNotNull
   * throws a NullPointerException carrying this message.
   */
  public static FrancMobileMoneyUiContract$View proxyProvidesContract(FrancModule instance) {
    return Preconditions.checkNotNull(instance.providesContract(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
