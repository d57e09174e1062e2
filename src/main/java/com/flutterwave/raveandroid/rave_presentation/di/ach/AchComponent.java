/*
 * Declares the one injection method that supplies an AchPaymentManager's dependencies.
 */
package com.flutterwave.raveandroid.rave_presentation.di.ach;

import com.flutterwave.raveandroid.rave_presentation.ach.AchPaymentManager;

public interface AchComponent {
    void inject(AchPaymentManager achManager);
}
