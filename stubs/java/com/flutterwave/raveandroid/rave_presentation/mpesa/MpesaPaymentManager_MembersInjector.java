// Stand-in for the payment SDK: fills the mpesa payment manager
package com.flutterwave.raveandroid.rave_presentation.mpesa;

public final class MpesaPaymentManager_MembersInjector {
    public static void injectPaymentHandler(MpesaPaymentManager instance, MpesaHandler paymentHandler) {
        instance.paymentHandler = paymentHandler;
    }
}
