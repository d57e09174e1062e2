// Stand-in for the payment SDK: the account payment manager (charges nothing)
package com.flutterwave.raveandroid.rave_presentation.account;

public class AccountPaymentManager {
    AccountHandler paymentHandler;
}
