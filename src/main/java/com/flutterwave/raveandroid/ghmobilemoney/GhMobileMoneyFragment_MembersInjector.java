/*
 * Sets the presenter field of a GhMobileMoneyFragment from a single provider once the fragment
 * exists. The constructor or create keeps the provider, and each injectMembers call asks it for a
 * presenter.
 */
package com.flutterwave.raveandroid.ghmobilemoney;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GhMobileMoneyFragment_MembersInjector implements MembersInjector<GhMobileMoneyFragment> {
    private final Provider<GhMobileMoneyPresenter> presenterProvider;

    public GhMobileMoneyFragment_MembersInjector(Provider<GhMobileMoneyPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GhMobileMoneyFragment> create(Provider<GhMobileMoneyPresenter> presenterProvider) {
        return new GhMobileMoneyFragment_MembersInjector(presenterProvider);
    }

    /**
     * Assigns the field directly, so it must be reachable from this package. Calling injectMembers
     * again calls get again and overwrites whatever presenter was set before.
     */
    public static void injectPresenter(GhMobileMoneyFragment instance, GhMobileMoneyPresenter presenter) {
        instance.presenter = presenter;
    }

    public void injectMembers(GhMobileMoneyFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }
}
