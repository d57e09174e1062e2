// Stand-in for the payment SDK: the ugmobilemoney payment manager (charges nothing)
package com.flutterwave.raveandroid.rave_presentation.ugmobilemoney;

public class UgandaMobileMoneyPaymentManager {
    UgMobileMoneyHandler paymentHandler;
}
