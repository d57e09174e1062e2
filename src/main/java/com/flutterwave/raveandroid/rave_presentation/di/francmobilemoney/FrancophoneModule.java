/*
 * Keeps the interactor given at construction and returns that same reference from
 * providesContract, so whoever builds the module decides which interactor is injected.
 */
package com.flutterwave.raveandroid.rave_presentation.di.francmobilemoney;

import com.flutterwave.raveandroid.rave_presentation.francmobilemoney.FrancMobileMoneyContract$Interactor;

public class FrancophoneModule {

    private FrancMobileMoneyContract$Interactor interactor;

    public FrancophoneModule(FrancMobileMoneyContract$Interactor interactor) {
        this.interactor = interactor;
    }

    public FrancMobileMoneyContract$Interactor providesContract() {
        return interactor;
    }
}
