/*
 * Turns a SaBankModule into a Dagger Factory for its view. get() calls provideInstance, which
 * calls proxyProvidesContract, which calls the module's providesContract().
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.sabankaccount.SaBankAccountUiContract$View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SaBankModule_ProvidesContractFactory
    implements Factory<SaBankAccountUiContract$View> {
  /**
   * Fixed at construction, so every get() reads this same module and returns the view it holds.
   */
  private final SaBankModule module;

  public SaBankModule_ProvidesContractFactory(SaBankModule module) {
    this.module = module;
  }

  @Override
  public SaBankAccountUiContract$View get() {
    return provideInstance(module);
  }

  public static SaBankModule_ProvidesContractFactory create(SaBankModule module) {
    return new SaBankModule_ProvidesContractFactory(module);
  }

  public static SaBankAccountUiContract$View provideInstance(SaBankModule module) {
    return proxyProvidesContract(module);
  }

  /**
   * A SaBankModule built with a null view returns null from providesContract(), and checkNotNull
   * then throws a NullPointerException with this message.
   */
  public static SaBankAccountUiContract$View proxyProvidesContract(SaBankModule instance) {
    return Preconditions.checkNotNull(instance.providesContract(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
