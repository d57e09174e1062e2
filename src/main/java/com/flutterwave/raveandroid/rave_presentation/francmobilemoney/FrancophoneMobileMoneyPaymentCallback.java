/*
 * Declares how a payment reports success with a reference, failure with a status and message, and
 * changes to the progress indicator.
 */
package com.flutterwave.raveandroid.rave_presentation.francmobilemoney;

public interface FrancophoneMobileMoneyPaymentCallback {

        void onSuccessful(String flwRef);

        void onError(String status, String message);

        void showProgressIndicator(boolean active);
    }
