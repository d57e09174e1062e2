/*
 * Callbacks an ACH flow reports to: payment outcome by reference or message, progress on or off,
 * fee results or fee errors, and a web view.
 */
package com.flutterwave.raveandroid.rave_presentation.ach;

import com.flutterwave.raveandroid.rave_java_commons.Payload;

public interface AchContract$Interactor {
    void onPaymentSuccessful(String flwref);

    void onPaymentFailed(String flwref);

    void onPaymentError(String msg);

    void showProgressIndicator(boolean active);

    void onTransactionFeeRetrieved(String transactionFee, Payload requestDto, String currency);

    void onFeeFetchError(String errorMessage);

    void showWebView(String resp, String flwref);
}
