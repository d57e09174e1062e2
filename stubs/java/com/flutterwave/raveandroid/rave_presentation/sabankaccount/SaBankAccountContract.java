// Stand-in for the payment SDK: callbacks of the sabankaccount payment method
package com.flutterwave.raveandroid.rave_presentation.sabankaccount;

public interface SaBankAccountContract {
    interface Interactor {
    }
}
