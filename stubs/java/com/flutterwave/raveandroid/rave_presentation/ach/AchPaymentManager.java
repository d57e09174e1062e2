// Stand-in for the payment SDK: the ach payment manager (charges nothing)
package com.flutterwave.raveandroid.rave_presentation.ach;

public class AchPaymentManager {
    AchHandler paymentHandler;
}
