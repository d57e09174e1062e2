/*
 * Keeps one BarterContract.Interactor given at construction and returns that same reference from
 * each providesContract call.
 */
package com.flutterwave.raveandroid.rave_presentation.di.barter;

import com.flutterwave.raveandroid.rave_presentation.barter.BarterContract;

public class BarterModule {

    private BarterContract.Interactor interactor;

    public BarterModule(BarterContract.Interactor interactor) {
        this.interactor = interactor;
    }

    /**
     * The field is returned unchecked, so a null stored at construction is returned here.
     */
    public BarterContract.Interactor providesContract(){
        return interactor;
    }
}
