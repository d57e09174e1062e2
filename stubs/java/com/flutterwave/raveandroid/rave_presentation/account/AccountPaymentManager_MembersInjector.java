// Stand-in for the payment SDK: fills the account payment manager
package com.flutterwave.raveandroid.rave_presentation.account;

public final class AccountPaymentManager_MembersInjector {
    public static void injectPaymentHandler(AccountPaymentManager instance, AccountHandler paymentHandler) {
        instance.paymentHandler = paymentHandler;
    }
}
