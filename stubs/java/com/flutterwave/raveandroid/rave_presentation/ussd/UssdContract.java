// Stand-in for the payment SDK: callbacks of the ussd payment method
package com.flutterwave.raveandroid.rave_presentation.ussd;

public interface UssdContract {
    interface Interactor {
    }
}
