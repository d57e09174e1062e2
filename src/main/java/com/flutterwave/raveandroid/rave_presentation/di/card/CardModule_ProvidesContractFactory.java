/*
 * Implements Dagger's Factory for CardInteractor on one fixed CardModule. get passes to the static
 * providesContract, which returns the module's stored interactor after checking it is not null.
 */
package com.flutterwave.raveandroid.rave_presentation.di.card;

import com.flutterwave.raveandroid.rave_presentation.card.CardContract.CardInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardModule_ProvidesContractFactory implements Factory<CardInteractor> {
  private final CardModule module;

  public CardModule_ProvidesContractFactory(CardModule module) {
    this.module = module;
  }

  public static CardModule_ProvidesContractFactory create(CardModule module) {
    return new CardModule_ProvidesContractFactory(module);
  }

  public static CardInteractor providesContract(CardModule module) {
    // checkNotNull throws a NullPointerException with this message if the module holds null, so a
    // missing interactor is reported at lookup.
    return Preconditions.checkNotNull(module.providesContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CardInteractor get() {
    return providesContract(module);
  }
}
