/*
 * Injects a presenter into a FrancMobileMoneyFragment's presenter field. injectMembers asks the
 * held Provider for a presenter on each call, and the static injectPresenter sets the field from a
 * presenter the caller already holds.
 */
package com.flutterwave.raveandroid.francMobileMoney;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrancMobileMoneyFragment_MembersInjector implements MembersInjector<FrancMobileMoneyFragment> {
    private final Provider<FrancMobileMoneyPresenter> presenterProvider;

    public FrancMobileMoneyFragment_MembersInjector(
            Provider<FrancMobileMoneyPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FrancMobileMoneyFragment> create(
            Provider<FrancMobileMoneyPresenter> presenterProvider) {
        return new FrancMobileMoneyFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FrancMobileMoneyFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(FrancMobileMoneyFragment instance,
            FrancMobileMoneyPresenter presenter) {
        // The field is written directly, so the fragment's presenter field must not be private and
        // must be visible in this package.
        instance.presenter = presenter;
    }
}
