// Stand-in for the payment SDK: callbacks of the rwfmobilemoney payment method
package com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney;

public interface RwfMobileMoneyContract {
    interface Interactor {
    }

    interface Handler {
    }
}
