// Stand-in for the payment SDK: builds the rwfmobilemoney handler
package com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney;

public final class RwfMobileMoneyHandler_Factory {
    public static RwfMobileMoneyHandler newInstance(RwfMobileMoneyContract.Interactor interactor) {
        return new RwfMobileMoneyHandler(interactor);
    }
}
