/*
 * Keeps one UgMobileMoneyContract.Interactor given at construction and returns that same object
 * from providesContract, so the caller picks the interactor.
 */
package com.flutterwave.raveandroid.rave_presentation.di.ugmomo;

import com.flutterwave.raveandroid.rave_presentation.ugmobilemoney.UgMobileMoneyContract;

public class UgModule {
    private UgMobileMoneyContract.Interactor interactor;

    public UgModule(UgMobileMoneyContract.Interactor interactor) {
        this.interactor = interactor;
    }

    public UgMobileMoneyContract.Interactor providesContract(){
        return this.interactor;
    }
}
