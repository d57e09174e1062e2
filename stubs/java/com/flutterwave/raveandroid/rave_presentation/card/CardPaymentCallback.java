// Stand-in for the payment SDK: outcomes of a card charge
package com.flutterwave.raveandroid.rave_presentation.card;

public interface CardPaymentCallback {
    void showProgressIndicator(boolean active);

    void collectCardPin();

    void collectOtp(String message);

    void collectAddress();

    void showAuthenticationWebPage(String authenticationUrl);

    void onError(String errorMessage, String flwRef);

    void onSuccessful(String flwRef);
}
