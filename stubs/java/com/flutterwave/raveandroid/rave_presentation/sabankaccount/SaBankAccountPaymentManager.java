// Stand-in for the payment SDK: the sabankaccount payment manager (charges nothing)
package com.flutterwave.raveandroid.rave_presentation.sabankaccount;

public class SaBankAccountPaymentManager {
    SaBankAccountHandler paymentHandler;
}
