/*
 * Declares an injection entry point that fills the dependencies of a SaBankAccountPaymentManager
 * instance.
 */
package com.flutterwave.raveandroid.rave_presentation.di.sabank;

import com.flutterwave.raveandroid.rave_presentation.sabankaccount.SaBankAccountPaymentManager;

public interface SaBankComponent {

    void inject(SaBankAccountPaymentManager saBankAccountPaymentManager);
}
