// Stand-in for the payment SDK: the rwfmobilemoney payment manager (charges nothing)
package com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney;

public class RwfMobileMoneyPaymentManager {
    RwfMobileMoneyHandler paymentHandler;
}
