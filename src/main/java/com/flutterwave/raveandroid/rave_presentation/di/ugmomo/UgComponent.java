/*
 * Declares an injection entry point that fills the dependencies of a
 * UgandaMobileMoneyPaymentManager instance.
 */
package com.flutterwave.raveandroid.rave_presentation.di.ugmomo;

import com.flutterwave.raveandroid.rave_presentation.ugmobilemoney.UgandaMobileMoneyPaymentManager;

public interface UgComponent {

    void inject(UgandaMobileMoneyPaymentManager ugandaMobileMoneyPaymentManager);
}
