// Stand-in for the payment SDK: callbacks of the account payment method
package com.flutterwave.raveandroid.rave_presentation.account;

public interface AccountContract {
    interface AccountInteractor {
    }
}
