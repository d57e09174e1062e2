// Stand-in for the payment SDK: callbacks of the mpesa payment method
package com.flutterwave.raveandroid.rave_presentation.mpesa;

public interface MpesaContract {
    interface Interactor {
    }
}
