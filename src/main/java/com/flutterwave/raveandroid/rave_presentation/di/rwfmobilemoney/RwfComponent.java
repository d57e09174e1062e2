/*
 * Declares one injection entry point that fills the dependencies of an
 * RwfMobileMoneyPaymentManager.
 */
package com.flutterwave.raveandroid.rave_presentation.di.rwfmobilemoney;

import com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney.RwfMobileMoneyPaymentManager;

public interface RwfComponent {
    void inject(RwfMobileMoneyPaymentManager manager);
}
