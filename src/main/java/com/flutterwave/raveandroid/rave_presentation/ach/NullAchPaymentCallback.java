package com.flutterwave.raveandroid.rave_presentation.ach;

/***
 *   Default null implementation of a callback which returns payment results
 */
public class NullAchPaymentCallback implements AchPaymentCallback {

    /**
     * Every method here ignores its arguments, so results and progress updates sent to it are
     * dropped.
     */
    @Override
    public void onSuccessful(String flwRef) {

    }

    @Override
    public void onError(String status, String message) {

    }

    @Override
    public void showProgressIndicator(boolean active) {

    }

    @Override
    public void showAuthenticationWebPage(String authUrlCrude) {

    }

}
