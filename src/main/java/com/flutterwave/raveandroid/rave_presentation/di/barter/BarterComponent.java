/*
 * Declares the one injection method that supplies a BarterPaymentManager's dependencies.
 */
package com.flutterwave.raveandroid.rave_presentation.di.barter;

import com.flutterwave.raveandroid.rave_presentation.barter.BarterPaymentManager;

public interface BarterComponent {
    void inject(BarterPaymentManager barterPaymentManager);
}
