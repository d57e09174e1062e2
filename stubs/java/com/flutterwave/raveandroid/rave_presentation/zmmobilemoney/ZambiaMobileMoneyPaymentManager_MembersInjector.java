// Stand-in for the payment SDK: fills the zmmobilemoney payment manager
package com.flutterwave.raveandroid.rave_presentation.zmmobilemoney;

public final class ZambiaMobileMoneyPaymentManager_MembersInjector {
    public static void injectPaymentHandler(ZambiaMobileMoneyPaymentManager instance, ZmMobileMoneyHandler paymentHandler) {
        instance.paymentHandler = paymentHandler;
    }
}
