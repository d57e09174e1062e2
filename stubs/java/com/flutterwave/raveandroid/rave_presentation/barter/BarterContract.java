// Stand-in for the payment SDK: callbacks of the barter payment method
package com.flutterwave.raveandroid.rave_presentation.barter;

public interface BarterContract {
    interface Interactor {
    }
}
