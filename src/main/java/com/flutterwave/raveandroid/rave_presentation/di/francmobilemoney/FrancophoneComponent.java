/*
 * Declares one injection entry point that fills the dependencies of a
 * FrancophoneMobileMoneyPaymentManager.
 */
package com.flutterwave.raveandroid.rave_presentation.di.francmobilemoney;

import com.flutterwave.raveandroid.rave_presentation.francmobilemoney.FrancophoneMobileMoneyPaymentManager;

public interface FrancophoneComponent {
    void inject(FrancophoneMobileMoneyPaymentManager manager);
}
