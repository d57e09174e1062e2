// Stand-in for the payment SDK: builds the mpesa presenter
package com.flutterwave.raveandroid.mpesa;

public final class MpesaPresenter_Factory {
    public static MpesaPresenter newMpesaPresenter(MpesaUiContract$View view) {
        return new MpesaPresenter(view);
    }
}
