/*
 * A callback whose three methods do nothing, for use where a FrancophoneMobileMoneyPaymentCallback
 * is required but results and progress need no reaction.
 */
package com.flutterwave.raveandroid.rave_presentation.francmobilemoney;

public class NullFrancMobileMoneyPaymentCallback implements FrancophoneMobileMoneyPaymentCallback {
    @Override
    public void onSuccessful(String flwRef) {
        //Do nothing
    }

    @Override
    public void onError(String status, String message) {
        //Do nothing
    }

    @Override
    public void showProgressIndicator(boolean active) {
        //Do nothing
    }
}
