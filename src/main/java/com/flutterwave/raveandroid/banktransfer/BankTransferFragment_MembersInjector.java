/*
 * Sets a BankTransferFragment's presenter from one provider. The provider is asked again on every
 * injectMembers call.
 */
package com.flutterwave.raveandroid.banktransfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankTransferFragment_MembersInjector implements MembersInjector<BankTransferFragment> {
    private final Provider<BankTransferPresenter> presenterProvider;

    public BankTransferFragment_MembersInjector(Provider<BankTransferPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BankTransferFragment> create(Provider<BankTransferPresenter> presenterProvider) {
        return new BankTransferFragment_MembersInjector(presenterProvider);
    }

    /**
     * Writes straight to the field, so that field must stay reachable from this package.
     */
    public static void injectPresenter(BankTransferFragment instance, BankTransferPresenter presenter) {
        instance.presenter = presenter;
    }

    public void injectMembers(BankTransferFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }
}
