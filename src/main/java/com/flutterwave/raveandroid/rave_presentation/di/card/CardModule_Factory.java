/*
 * Implements Dagger's Factory for CardModule: get takes a CardInteractor from the held Provider
 * and builds a module around it through newInstance. create builds the factory itself from a
 * provider.
 */
package com.flutterwave.raveandroid.rave_presentation.di.card;

import com.flutterwave.raveandroid.rave_presentation.card.CardContract.CardInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardModule_Factory implements Factory<CardModule> {
  private final Provider<CardInteractor> cardInteractorProvider;

  public CardModule_Factory(Provider<CardInteractor> cardInteractorProvider) {
    this.cardInteractorProvider = cardInteractorProvider;
  }

  public static CardModule_Factory create(Provider<CardInteractor> cardInteractorProvider) {
    return new CardModule_Factory(cardInteractorProvider);
  }

  public static CardModule newInstance(CardInteractor cardInteractor) {
    return new CardModule(cardInteractor);
  }

  @Override
  public CardModule get() {
    // Each call queries the provider again and constructs a new module, so modules are not shared
    // between calls.
    return newInstance(cardInteractorProvider.get());
  }
}
