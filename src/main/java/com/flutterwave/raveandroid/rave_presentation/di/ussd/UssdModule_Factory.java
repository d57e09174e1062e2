/*
 * Creates a UssdModule through Dagger's Factory interface: get pulls an interactor from the stored
 * Provider and newInstance wraps it in a module.
 */
package com.flutterwave.raveandroid.rave_presentation.di.ussd;

import com.flutterwave.raveandroid.rave_presentation.ussd.UssdContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UssdModule_Factory implements Factory<UssdModule> {
    private final Provider<UssdContract.Interactor> interactorProvider;

    public UssdModule_Factory(Provider<UssdContract.Interactor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static UssdModule_Factory create(Provider<UssdContract.Interactor> interactorProvider) {
        return new UssdModule_Factory(interactorProvider);
    }

    @Override
    public UssdModule get() {
        // Every call builds a new module and asks the Provider again; nothing is cached.
        return newInstance(this.interactorProvider.get());
    }

    public static UssdModule newInstance(UssdContract.Interactor interactor) {
        return new UssdModule(interactor);
    }
}
