/*
 * Builds a CardUiModule for Dagger from a Provider of the card view. get() forwards to the static
 * provideInstance, which reads the provider and passes the view to the module's constructor.
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.card.CardUiContract$View;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardUiModule_Factory implements Factory<CardUiModule> {
  private final Provider<CardUiContract$View> viewProvider;

  public CardUiModule_Factory(Provider<CardUiContract$View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public CardUiModule get() {
    return provideInstance(viewProvider);
  }

  public static CardUiModule_Factory create(Provider<CardUiContract$View> viewProvider) {
    return new CardUiModule_Factory(viewProvider);
  }

  public static CardUiModule newCardUiModule(CardUiContract$View view) {
    return new CardUiModule(view);
  }

  /**
   * Calls viewProvider.get() on every call, so each get() returns a new module wrapping whatever
   * view the provider gives at that moment.
   */
  public static CardUiModule provideInstance(Provider<CardUiContract$View> viewProvider) {
    return new CardUiModule(viewProvider.get());
  }
}
