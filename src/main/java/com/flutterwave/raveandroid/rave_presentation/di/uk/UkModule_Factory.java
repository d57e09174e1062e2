/*
 * Creates a UkModule through Dagger's Factory interface: get takes an interactor from the stored
 * Provider and newInstance wraps it in a module.
 */
package com.flutterwave.raveandroid.rave_presentation.di.uk;

import com.flutterwave.raveandroid.rave_presentation.uk.UkContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UkModule_Factory implements Factory<UkModule> {
    private final Provider<UkContract.Interactor> interactorProvider;

    public UkModule_Factory(Provider<UkContract.Interactor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static UkModule_Factory create(Provider<UkContract.Interactor> interactorProvider) {
        return new UkModule_Factory(interactorProvider);
    }

    @Override
    public UkModule get() {
        // A fresh module is built on each call, with no caching.
        return newInstance(this.interactorProvider.get());
    }

    public static UkModule newInstance(UkContract.Interactor interactor) {
        return new UkModule(interactor);
    }
}
