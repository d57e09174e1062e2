// Stand-in for the payment SDK: builds the account handler
package com.flutterwave.raveandroid.rave_presentation.account;

public final class AccountHandler_Factory {
    public static AccountHandler newInstance(AccountContract.AccountInteractor interactor) {
        return new AccountHandler(interactor);
    }
}
