// Stand-in for the payment SDK: the uk payment manager (charges nothing)
package com.flutterwave.raveandroid.rave_presentation.uk;

public class UkBankPaymentManager {
    UkHandler paymentHandler;
}
