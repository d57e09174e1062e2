// Stand-in for the payment SDK: the francmobilemoney payment manager (charges nothing)
package com.flutterwave.raveandroid.rave_presentation.francmobilemoney;

public class FrancophoneMobileMoneyPaymentManager {
    FrancMobileMoneyHandler paymentHandler;
}
