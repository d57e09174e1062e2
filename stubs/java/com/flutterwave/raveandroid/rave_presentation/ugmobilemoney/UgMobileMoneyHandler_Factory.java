// Stand-in for the payment SDK: builds the ugmobilemoney handler
package com.flutterwave.raveandroid.rave_presentation.ugmobilemoney;

public final class UgMobileMoneyHandler_Factory {
    public static UgMobileMoneyHandler newInstance(UgMobileMoneyContract.Interactor interactor) {
        return new UgMobileMoneyHandler(interactor);
    }
}
