// Stand-in for the payment SDK: fills the uk payment manager
package com.flutterwave.raveandroid.rave_presentation.uk;

public final class UkBankPaymentManager_MembersInjector {
    public static void injectPaymentHandler(UkBankPaymentManager instance, UkHandler paymentHandler) {
        instance.paymentHandler = paymentHandler;
    }
}
