/*
 * Supplies a BankTransferPaymentManager with its BankTransferHandler after the manager already
 * exists, under Dagger's MembersInjector contract: injectMembers takes one handler from the
 * provider and passes it to the static setter.
 */
package com.flutterwave.raveandroid.rave_presentation.banktransfer;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BankTransferPaymentManager_MembersInjector implements MembersInjector<BankTransferPaymentManager> {
    private final Provider<BankTransferHandler> paymentHandlerProvider;

    public BankTransferPaymentManager_MembersInjector(Provider<BankTransferHandler> paymentHandlerProvider) {
        this.paymentHandlerProvider = paymentHandlerProvider;
    }

    public static MembersInjector<BankTransferPaymentManager> create(Provider<BankTransferHandler> paymentHandlerProvider) {
        return new BankTransferPaymentManager_MembersInjector(paymentHandlerProvider);
    }

    @Override
    public void injectMembers(BankTransferPaymentManager instance) {
        injectPaymentHandler(instance, paymentHandlerProvider.get());
    }

    /**
     * Plain write to the package-visible field with no null check; a second call replaces the
     * handler already set.
     */
    public static void injectPaymentHandler(BankTransferPaymentManager instance, BankTransferHandler paymentHandler) {
        instance.paymentHandler = paymentHandler;
    }
}
