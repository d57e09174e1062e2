/*
 * Sets the AchHandler field of an existing AchPaymentManager for Dagger. injectMembers takes one
 * handler from the provider each time it runs and stores it through the static setter. That setter
 * assigns the field directly and can also be called on its own.
 */
package com.flutterwave.raveandroid.rave_presentation.ach;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AchPaymentManager_MembersInjector implements MembersInjector<AchPaymentManager> {
    private final Provider<AchHandler> paymentHandlerProvider;

    public AchPaymentManager_MembersInjector(Provider<AchHandler> paymentHandlerProvider) {
        this.paymentHandlerProvider = paymentHandlerProvider;
    }

    public static MembersInjector<AchPaymentManager> create(Provider<AchHandler> paymentHandlerProvider) {
        return new AchPaymentManager_MembersInjector(paymentHandlerProvider);
    }

    @Override
    public void injectMembers(AchPaymentManager instance) {
        injectPaymentHandler(instance, paymentHandlerProvider.get());
    }

    public static void injectPaymentHandler(AchPaymentManager instance, AchHandler paymentHandler) {
        instance.paymentHandler = paymentHandler;
    }
}
