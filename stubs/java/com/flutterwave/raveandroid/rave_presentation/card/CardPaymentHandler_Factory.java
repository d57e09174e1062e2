// Stand-in for the payment SDK: builds the card handler
package com.flutterwave.raveandroid.rave_presentation.card;

public final class CardPaymentHandler_Factory {
    public static CardPaymentHandler newInstance(CardContract.CardInteractor interactor) {
        return new CardPaymentHandler(interactor);
    }
}
