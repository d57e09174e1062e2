// Stand-in for the payment SDK: the mpesa payment manager (charges nothing)
package com.flutterwave.raveandroid.rave_presentation.mpesa;

public class MpesaPaymentManager {
    MpesaHandler paymentHandler;
}
