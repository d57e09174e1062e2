/*
 * Keeps one UkContract.Interactor from its constructor and returns that same object from
 * providesContract.
 */
package com.flutterwave.raveandroid.rave_presentation.di.uk;

import com.flutterwave.raveandroid.rave_presentation.uk.UkContract;

public class UkModule {
    private UkContract.Interactor interactor;

    public UkModule(UkContract.Interactor interactor) {
        this.interactor = interactor;
    }

    public UkContract.Interactor providesContract(){
        return this.interactor;
    }
}
