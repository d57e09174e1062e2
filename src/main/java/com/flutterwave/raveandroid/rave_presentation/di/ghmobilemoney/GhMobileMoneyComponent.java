/*
 * Declares one injection entry point that fills the dependencies of a
 * GhanaMobileMoneyPaymentManager.
 */
package com.flutterwave.raveandroid.rave_presentation.di.ghmobilemoney;

import com.flutterwave.raveandroid.rave_presentation.ghmobilemoney.GhanaMobileMoneyPaymentManager;

public interface GhMobileMoneyComponent {
    void inject(GhanaMobileMoneyPaymentManager manager);
}
