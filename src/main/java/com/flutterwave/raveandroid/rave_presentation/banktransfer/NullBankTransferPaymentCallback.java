/*
 * Gives every BankTransferPaymentCallback method an empty body, so any event sent to it is dropped
 * with no effect, and it can be held where no listener is wanted instead of null.
 */
package com.flutterwave.raveandroid.rave_presentation.banktransfer;

public class NullBankTransferPaymentCallback implements BankTransferPaymentCallback {

    @Override
    public void onTransferDetailsReceived(String txRef, String amount, String accountNumber,
                                          String note) {
    }

    @Override
    public void onSuccessful(String flwRef) {

    }

    @Override
    public void onError(String message, String txRef) {

    }

    @Override
    public void onPollingTimeout(String txRef) {

    }

    @Override
    public void showProgressIndicator(boolean active) {

    }
}
