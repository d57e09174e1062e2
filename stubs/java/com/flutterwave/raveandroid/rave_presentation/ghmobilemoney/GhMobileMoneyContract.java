// Stand-in for the payment SDK: callbacks of the ghmobilemoney payment method
package com.flutterwave.raveandroid.rave_presentation.ghmobilemoney;

public interface GhMobileMoneyContract {
    interface Interactor {
    }
}
