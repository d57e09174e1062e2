// Stand-in for the payment SDK: fills the rwfmobilemoney payment manager
package com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney;

public final class RwfMobileMoneyPaymentManager_MembersInjector {
    public static void injectPaymentHandler(RwfMobileMoneyPaymentManager instance, RwfMobileMoneyHandler paymentHandler) {
        instance.paymentHandler = paymentHandler;
    }
}
