// Stand-in for the payment SDK: callbacks of the ugmobilemoney payment method
package com.flutterwave.raveandroid.rave_presentation.ugmobilemoney;

public interface UgMobileMoneyContract {
    interface Interactor {
    }
}
