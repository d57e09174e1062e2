/*
 * Declares the one injection method that supplies a CardPaymentManager's dependencies.
 */
package com.flutterwave.raveandroid.rave_presentation.di.card;

import com.flutterwave.raveandroid.rave_presentation.card.CardPaymentManager;

public interface CardComponent {

    void inject(CardPaymentManager cardManager);
}
