/*
 * Keeps one ZmMobileMoneyContract.Interactor from its constructor and returns that same object
 * from providesContract, so the caller picks the interactor.
 */
package com.flutterwave.raveandroid.rave_presentation.di.zm;

import com.flutterwave.raveandroid.rave_presentation.zmmobilemoney.ZmMobileMoneyContract;

public class ZmModule {
    private ZmMobileMoneyContract.Interactor interactor;

    public ZmModule(ZmMobileMoneyContract.Interactor interactor) {
        this.interactor = interactor;
    }

    public ZmMobileMoneyContract.Interactor providesContract(){
        return this.interactor;
    }
}
