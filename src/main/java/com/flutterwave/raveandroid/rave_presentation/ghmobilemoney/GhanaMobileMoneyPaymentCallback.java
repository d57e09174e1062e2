/*
 * Events that a Ghana mobile money payment reports to its caller: progress, a web authentication
 * URL, an error and success.
 */
package com.flutterwave.raveandroid.rave_presentation.ghmobilemoney;

public interface GhanaMobileMoneyPaymentCallback {

    void showAuthenticationWebPage(String url);

    void showProgressIndicator(boolean active);

    void onError(String cause, String message);

    void onSuccessful(String message);

}
