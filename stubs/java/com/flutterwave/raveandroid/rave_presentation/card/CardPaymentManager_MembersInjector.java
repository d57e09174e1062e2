// Stand-in for the payment SDK: fills the card payment manager
package com.flutterwave.raveandroid.rave_presentation.card;

public final class CardPaymentManager_MembersInjector {
    public static void injectPaymentHandler(CardPaymentManager instance, CardPaymentHandler paymentHandler) {
        instance.paymentHandler = paymentHandler;
    }
}
