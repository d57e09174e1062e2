/*
 * Holds the interactor given at construction; providesContract returns that exact reference, so
 * the builder controls what is injected.
 */
package com.flutterwave.raveandroid.rave_presentation.di.mpesa;

import com.flutterwave.raveandroid.rave_presentation.mpesa.MpesaContract;

public class MpesaModule {

    private MpesaContract.Interactor interactor;

    public MpesaModule(MpesaContract.Interactor interactor) {
        this.interactor = interactor;
    }

    public MpesaContract.Interactor providesContract() {
        return interactor;
    }
}
