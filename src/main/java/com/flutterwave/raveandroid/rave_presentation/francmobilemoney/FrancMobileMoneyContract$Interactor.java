/*
 * Declares the callbacks that report payment success, error and failure, fee lookup results or
 * failure, and changes to the progress and polling indicators; success and failure also carry a
 * status string.
 */
package com.flutterwave.raveandroid.rave_presentation.francmobilemoney;

import com.flutterwave.raveandroid.rave_java_commons.Payload;

public interface FrancMobileMoneyContract$Interactor {

    void onPaymentSuccessful(String message, String status, String json);

    void onPaymentError(String s);

    void showProgressIndicator(boolean active);

    void showPollingIndicator(boolean active);

    void onTransactionFeeRetrieved(String fee, Payload payload, String feeEndpoint);

    void showFetchFeeFailed(String message);

    void onPaymentFailed(String message, String status);
}
