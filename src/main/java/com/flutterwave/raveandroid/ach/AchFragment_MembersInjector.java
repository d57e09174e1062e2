/*
 * Sets the presenter field of an AchFragment: injectMembers pulls one AchPresenter from the stored
 * provider and hands it to the static injectPresenter, which assigns it directly.
 */
package com.flutterwave.raveandroid.ach;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AchFragment_MembersInjector implements MembersInjector<AchFragment> {
    private final Provider<AchPresenter> presenterProvider;

    public AchFragment_MembersInjector(Provider<AchPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AchFragment> create(Provider<AchPresenter> presenterProvider) {
        return new AchFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AchFragment instance) {
        // The provider is asked on every injection, so whether fragments share a presenter depends
        // on how that provider is scoped.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(AchFragment instance, AchPresenter presenter) {
        instance.presenter = presenter;
    }
}
