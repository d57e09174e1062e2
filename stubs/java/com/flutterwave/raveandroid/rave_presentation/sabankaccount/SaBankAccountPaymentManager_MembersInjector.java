// Stand-in for the payment SDK: fills the sabankaccount payment manager
package com.flutterwave.raveandroid.rave_presentation.sabankaccount;

public final class SaBankAccountPaymentManager_MembersInjector {
    public static void injectPaymentHandler(SaBankAccountPaymentManager instance, SaBankAccountHandler paymentHandler) {
        instance.paymentHandler = paymentHandler;
    }
}
