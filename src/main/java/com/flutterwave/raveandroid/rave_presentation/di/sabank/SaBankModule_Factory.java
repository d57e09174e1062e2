/*
 * Builds a SaBankModule through Dagger's Factory interface: get asks the stored Provider for an
 * interactor and passes it to newInstance, which wraps it in a module.
 */
package com.flutterwave.raveandroid.rave_presentation.di.sabank;

import com.flutterwave.raveandroid.rave_presentation.sabankaccount.SaBankAccountContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaBankModule_Factory implements Factory<SaBankModule> {
    private final Provider<SaBankAccountContract.Interactor> interactorProvider;

    public SaBankModule_Factory(Provider<SaBankAccountContract.Interactor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static SaBankModule_Factory create(Provider<SaBankAccountContract.Interactor> interactorProvider) {
        return new SaBankModule_Factory(interactorProvider);
    }

    @Override
    public SaBankModule get() {
        // Each call makes a new module and caches nothing, so the Provider is consulted again
        // every time get runs.
        return newInstance(this.interactorProvider.get());
    }

    public static SaBankModule newInstance(SaBankAccountContract.Interactor interactor) {
        return new SaBankModule(interactor);
    }
}
