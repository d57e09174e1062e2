// Stand-in for the payment SDK: the ussd payment manager (charges nothing)
package com.flutterwave.raveandroid.rave_presentation.ussd;

public class UssdPaymentManager {
    UssdHandler paymentHandler;
}
