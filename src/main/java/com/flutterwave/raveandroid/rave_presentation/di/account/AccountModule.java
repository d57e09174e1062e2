/*
 * Keeps one AccountInteractor given at construction and returns that same reference each time
 * providesContract is called.
 */
package com.flutterwave.raveandroid.rave_presentation.di.account;

import com.flutterwave.raveandroid.rave_presentation.account.AccountContract.AccountInteractor;

public class AccountModule {

    private AccountInteractor interactor;

    public AccountModule(AccountInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * No null check happens here; a null stored by the constructor is returned as is.
     */
    public AccountInteractor providesContract(){
        return interactor;
    }
}
