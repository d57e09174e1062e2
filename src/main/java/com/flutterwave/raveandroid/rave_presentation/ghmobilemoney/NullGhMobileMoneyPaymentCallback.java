/*
 * Every method here has an empty body, so any event sent to this object is dropped, and it can
 * stand in wherever no real callback is supplied.
 */
package com.flutterwave.raveandroid.rave_presentation.ghmobilemoney;

/*
A implementation that does nothing for guarding against null
 */
public class NullGhMobileMoneyPaymentCallback implements GhanaMobileMoneyPaymentCallback {

    @Override
    public void showAuthenticationWebPage(String url) {

    }

    @Override
    public void showProgressIndicator(boolean active) {

    }

    @Override
    public void onError(String cause, String message) {

    }

    @Override
    public void onSuccessful(String message) {

    }

}
