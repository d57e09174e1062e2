// Stand-in for the payment SDK: the ghmobilemoney payment manager (charges nothing)
package com.flutterwave.raveandroid.rave_presentation.ghmobilemoney;

public class GhanaMobileMoneyPaymentManager {
    GhMobileMoneyHandler paymentHandler;
}
