/*
 * Holds one SaBankAccountContract.Interactor given at construction and returns that same instance
 * from providesContract, so the caller decides which interactor is used.
 */
package com.flutterwave.raveandroid.rave_presentation.di.sabank;

import com.flutterwave.raveandroid.rave_presentation.sabankaccount.SaBankAccountContract;

public class SaBankModule {
    private SaBankAccountContract.Interactor interactor;

    public SaBankModule(SaBankAccountContract.Interactor interactor) {
        this.interactor = interactor;
    }

    public SaBankAccountContract.Interactor providesContract(){
        return this.interactor;
    }
}
