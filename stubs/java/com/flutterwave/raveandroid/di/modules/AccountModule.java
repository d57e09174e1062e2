// Stand-in for the payment SDK: hands the account screen to its presenter
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.account.AccountUiContract;

public class AccountModule {

    private AccountUiContract.View view;

    public AccountModule(AccountUiContract.View view) {
        this.view = view;
    }

    public AccountUiContract.View providesContract() {
        return view;
    }
}
