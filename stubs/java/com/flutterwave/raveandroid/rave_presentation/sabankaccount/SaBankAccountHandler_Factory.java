// Stand-in for the payment SDK: builds the sabankaccount handler
package com.flutterwave.raveandroid.rave_presentation.sabankaccount;

public final class SaBankAccountHandler_Factory {
    public static SaBankAccountHandler newInstance(SaBankAccountContract.Interactor interactor) {
        return new SaBankAccountHandler(interactor);
    }
}
