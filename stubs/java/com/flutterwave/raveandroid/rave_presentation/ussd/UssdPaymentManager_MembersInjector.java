// Stand-in for the payment SDK: fills the ussd payment manager
package com.flutterwave.raveandroid.rave_presentation.ussd;

public final class UssdPaymentManager_MembersInjector {
    public static void injectPaymentHandler(UssdPaymentManager instance, UssdHandler paymentHandler) {
        instance.paymentHandler = paymentHandler;
    }
}
