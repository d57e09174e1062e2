/*
 * Keeps one CardInteractor given at construction and returns that same reference whenever
 * providesContract is called.
 */
package com.flutterwave.raveandroid.rave_presentation.di.card;

import com.flutterwave.raveandroid.rave_presentation.card.CardContract.CardInteractor;

public class CardModule {

    private CardInteractor cardInteractor;

    public CardModule(CardInteractor cardInteractor) {
        this.cardInteractor = cardInteractor;
    }

    /**
     * The field is returned without a null check, so a null from the constructor comes back
     * unchanged.
     */
    public CardInteractor providesContract(){
        return cardInteractor;
    }
}
