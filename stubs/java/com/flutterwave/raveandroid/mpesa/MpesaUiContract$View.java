// Stand-in for the payment SDK: the mpesa payment screen
package com.flutterwave.raveandroid.mpesa;

import com.flutterwave.raveandroid.rave_presentation.mpesa.MpesaContract;

public interface MpesaUiContract$View extends MpesaContract.Interactor {
}
