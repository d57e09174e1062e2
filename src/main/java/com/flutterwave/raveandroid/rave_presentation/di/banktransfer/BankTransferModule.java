/*
 * Keeps one BankTransferInteractor supplied at construction and gives back that same reference
 * whenever providesContract is called.
 */
package com.flutterwave.raveandroid.rave_presentation.di.banktransfer;

import com.flutterwave.raveandroid.rave_presentation.banktransfer.BankTransferContract.BankTransferInteractor;

public class BankTransferModule {

    private BankTransferInteractor interactor;

    public BankTransferModule(BankTransferInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Returns the field without checking it; a null passed to the constructor is returned
     * unchanged.
     */
    public BankTransferInteractor providesContract(){
        return interactor;
    }
}
