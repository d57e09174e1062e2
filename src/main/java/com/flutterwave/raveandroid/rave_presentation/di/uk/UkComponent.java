/*
 * Declares an injection entry point that fills the dependencies of a UkBankPaymentManager.
 */
package com.flutterwave.raveandroid.rave_presentation.di.uk;

import com.flutterwave.raveandroid.rave_presentation.uk.UkBankPaymentManager;

public interface UkComponent {

    void inject(UkBankPaymentManager ukBankPaymentManager);
}
