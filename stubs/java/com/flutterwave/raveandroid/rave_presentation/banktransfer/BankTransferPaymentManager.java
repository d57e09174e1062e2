// Stand-in for the payment SDK: the banktransfer payment manager (charges nothing)
package com.flutterwave.raveandroid.rave_presentation.banktransfer;

public class BankTransferPaymentManager {
    BankTransferHandler paymentHandler;
}
