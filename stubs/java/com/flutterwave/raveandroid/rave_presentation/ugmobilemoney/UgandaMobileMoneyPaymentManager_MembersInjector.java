// Stand-in for the payment SDK: fills the ugmobilemoney payment manager
package com.flutterwave.raveandroid.rave_presentation.ugmobilemoney;

public final class UgandaMobileMoneyPaymentManager_MembersInjector {
    public static void injectPaymentHandler(UgandaMobileMoneyPaymentManager instance, UgMobileMoneyHandler paymentHandler) {
        instance.paymentHandler = paymentHandler;
    }
}
