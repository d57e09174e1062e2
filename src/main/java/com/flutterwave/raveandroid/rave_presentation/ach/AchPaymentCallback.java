/*
 * Receives ACH payment results, progress changes and an authentication page to open.
 */
package com.flutterwave.raveandroid.rave_presentation.ach;

public interface AchPaymentCallback {
    void onSuccessful(String json);

    void onError(String status, String message);

    void showProgressIndicator(boolean active);

    void showAuthenticationWebPage(String authUrlCrude);
}
