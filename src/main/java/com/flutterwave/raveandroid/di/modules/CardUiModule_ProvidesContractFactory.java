/*
 * Supplies the card view held by an existing CardUiModule as a Dagger Factory. get() calls
 * provideInstance, which calls proxyProvidesContract, which calls the module's providesContract().
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.card.CardUiContract$View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardUiModule_ProvidesContractFactory implements Factory<CardUiContract$View> {
  private final CardUiModule module;

  public CardUiModule_ProvidesContractFactory(CardUiModule module) {
    this.module = module;
  }

  @Override
  public CardUiContract$View get() {
    return provideInstance(module);
  }

  public static CardUiModule_ProvidesContractFactory create(CardUiModule module) {
    return new CardUiModule_ProvidesContractFactory(module);
  }

  public static CardUiContract$View provideInstance(CardUiModule module) {
    return proxyProvidesContract(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message if
   * providesContract() returns null, so a missing view fails at injection time.
   */
  public static CardUiContract$View proxyProvidesContract(CardUiModule instance) {
    return Preconditions.checkNotNull(instance.providesContract(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
