/*
 * Wraps a UssdModule as a Dagger Factory for its view. get() calls provideInstance, which calls
 * proxyProvidesContract, which reads the module's providesContract().
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.ussd.UssdUiContract$View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UssdModule_ProvidesContractFactory implements Factory<UssdUiContract$View> {
  /**
   * Fixed at construction, so each get() consults the same module and returns its single stored
   * view.
   */
  private final UssdModule module;

  public UssdModule_ProvidesContractFactory(UssdModule module) {
    this.module = module;
  }

  @Override
  public UssdUiContract$View get() {
    return provideInstance(module);
  }

  public static UssdModule_ProvidesContractFactory create(UssdModule module) {
    return new UssdModule_ProvidesContractFactory(module);
  }

  public static UssdUiContract$View provideInstance(UssdModule module) {
    return proxyProvidesContract(module);
  }

  /**
   * A UssdModule built with a null view yields null here, and checkNotNull throws a
   * NullPointerException with this message.
   */
  public static UssdUiContract$View proxyProvidesContract(UssdModule instance) {
    return Preconditions.checkNotNull(instance.providesContract(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
