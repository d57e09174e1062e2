// Stand-in for the payment SDK: callbacks of the card payment method
package com.flutterwave.raveandroid.rave_presentation.card;

public interface CardContract {
    interface CardInteractor {
    }
}
