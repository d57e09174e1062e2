/*
 * Stores the interactor supplied at construction and gives back that same reference from
 * providesContract, letting the caller pick what gets injected.
 */
package com.flutterwave.raveandroid.rave_presentation.di.ghmobilemoney;

import com.flutterwave.raveandroid.rave_presentation.ghmobilemoney.GhMobileMoneyContract;

public class GhMobileMoneyModule {

    private GhMobileMoneyContract.Interactor interactor;

    public GhMobileMoneyModule(GhMobileMoneyContract.Interactor interactor) {
        this.interactor = interactor;
    }

    public GhMobileMoneyContract.Interactor providesContract() {
        return interactor;
    }
}
