// Stand-in for the payment SDK: callbacks of the uk payment method
package com.flutterwave.raveandroid.rave_presentation.uk;

public interface UkContract {
    interface Interactor {
    }
}
