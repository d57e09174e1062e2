/*
 * Sets the presenter field of a RwfMobileMoneyFragment: injectMembers asks the stored provider for
 * a value on every call and passes it to the static injectPresenter, which can also be used
 * directly with an already built presenter.
 */
package com.flutterwave.raveandroid.rwfmobilemoney;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RwfMobileMoneyFragment_MembersInjector implements MembersInjector<RwfMobileMoneyFragment> {
    private final Provider<RwfMobileMoneyPresenter> presenterProvider;

    public RwfMobileMoneyFragment_MembersInjector(Provider<RwfMobileMoneyPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RwfMobileMoneyFragment> create(Provider<RwfMobileMoneyPresenter> presenterProvider) {
        return new RwfMobileMoneyFragment_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(RwfMobileMoneyFragment instance, RwfMobileMoneyPresenter presenter) {
        // Assigns the field directly, so the fragment's presenter field cannot be private.
        instance.presenter = presenter;
    }

    public void injectMembers(RwfMobileMoneyFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }
}
