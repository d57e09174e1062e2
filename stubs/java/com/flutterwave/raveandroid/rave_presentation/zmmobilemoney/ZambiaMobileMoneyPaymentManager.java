// Stand-in for the payment SDK: the zmmobilemoney payment manager (charges nothing)
package com.flutterwave.raveandroid.rave_presentation.zmmobilemoney;

public class ZambiaMobileMoneyPaymentManager {
    ZmMobileMoneyHandler paymentHandler;
}
