// Stand-in for the payment SDK: fills the barter payment manager
package com.flutterwave.raveandroid.rave_presentation.barter;

public final class BarterPaymentManager_MembersInjector {
    public static void injectPaymentHandler(BarterPaymentManager instance, BarterHandler paymentHandler) {
        instance.paymentHandler = paymentHandler;
    }
}
