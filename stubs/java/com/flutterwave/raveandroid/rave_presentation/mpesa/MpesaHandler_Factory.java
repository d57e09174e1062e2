// Stand-in for the payment SDK: builds the mpesa handler
package com.flutterwave.raveandroid.rave_presentation.mpesa;

public final class MpesaHandler_Factory {
    public static MpesaHandler newInstance(MpesaContract.Interactor interactor) {
        return new MpesaHandler(interactor);
    }
}
