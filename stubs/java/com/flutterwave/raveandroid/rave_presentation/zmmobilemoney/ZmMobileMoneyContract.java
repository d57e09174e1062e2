// Stand-in for the payment SDK: callbacks of the zmmobilemoney payment method
package com.flutterwave.raveandroid.rave_presentation.zmmobilemoney;

public interface ZmMobileMoneyContract {
    interface Interactor {
    }
}
