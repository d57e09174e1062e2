/*
 * Lets a bank transfer flow report to its caller: transfer details, success, errors, polling
 * timeout and progress indicator state.
 */
package com.flutterwave.raveandroid.rave_presentation.banktransfer;

public interface BankTransferPaymentCallback {

    void onTransferDetailsReceived(String txRef, String amount, String accountNumber, String note);

    void onSuccessful(String flwRef);

    void onError(String message, String txRef);

    void onPollingTimeout(String txRef);

    void showProgressIndicator(boolean active);
}
