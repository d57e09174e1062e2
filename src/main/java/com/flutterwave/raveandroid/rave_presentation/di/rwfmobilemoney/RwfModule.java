/*
 * Keeps the interactor passed to the constructor and returns that same reference from
 * providesContract, so the caller decides what gets injected.
 */
package com.flutterwave.raveandroid.rave_presentation.di.rwfmobilemoney;

import com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney.RwfMobileMoneyContract;

public class RwfModule {

    private RwfMobileMoneyContract.Interactor interactor;

    public RwfModule(RwfMobileMoneyContract.Interactor interactor) {
        this.interactor = interactor;
    }

    public RwfMobileMoneyContract.Interactor providesContract() {
        return interactor;
    }
}
