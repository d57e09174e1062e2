// Stand-in for the payment SDK: the account payment screen
package com.flutterwave.raveandroid.account;

import com.flutterwave.raveandroid.rave_presentation.account.AccountContract;

public interface AccountUiContract {
    interface View extends AccountContract.AccountInteractor {
    }
}
