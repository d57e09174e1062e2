/*
 * Declares one injection entry point that fills an MpesaPaymentManager's dependencies.
 */
package com.flutterwave.raveandroid.rave_presentation.di.mpesa;

import com.flutterwave.raveandroid.rave_presentation.mpesa.MpesaPaymentManager;

public interface MpesaComponent {
    void inject(MpesaPaymentManager manager);
}
