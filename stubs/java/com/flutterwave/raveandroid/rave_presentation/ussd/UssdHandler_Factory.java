// Stand-in for the payment SDK: builds the ussd handler
package com.flutterwave.raveandroid.rave_presentation.ussd;

public final class UssdHandler_Factory {
    public static UssdHandler newInstance(UssdContract.Interactor interactor) {
        return new UssdHandler(interactor);
    }
}
