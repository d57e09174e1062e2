// Stand-in for the payment SDK: the barter payment manager (charges nothing)
package com.flutterwave.raveandroid.rave_presentation.barter;

public class BarterPaymentManager {
    BarterHandler paymentHandler;
}
