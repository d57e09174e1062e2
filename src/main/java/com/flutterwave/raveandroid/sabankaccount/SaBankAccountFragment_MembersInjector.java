/*
 * Sets the presenter field of an existing SaBankAccountFragment from a stored provider through
 * Dagger's MembersInjector contract.
 */
package com.flutterwave.raveandroid.sabankaccount;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaBankAccountFragment_MembersInjector implements MembersInjector<SaBankAccountFragment> {
    private final Provider<SaBankAccountPresenter> presenterProvider;

    public SaBankAccountFragment_MembersInjector(Provider<SaBankAccountPresenter> presenterProvider) {

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SaBankAccountFragment> create(
            Provider<SaBankAccountPresenter> presenterProvider) {

        return new SaBankAccountFragment_MembersInjector(presenterProvider);
    }


    /**
     * Writes the field directly, so it cannot be private in the fragment; a null presenter is
     * stored without any check.
     */
    public static void injectPresenter(SaBankAccountFragment instance, SaBankAccountPresenter presenter) {
        instance.presenter = presenter;
    }


    @Override
    public void injectMembers(SaBankAccountFragment instance) {
        // Asks the provider each time this runs, so injecting the same fragment twice replaces the
        // earlier field value with whatever the provider returns now.
        injectPresenter(instance, presenterProvider.get());
    }
}
