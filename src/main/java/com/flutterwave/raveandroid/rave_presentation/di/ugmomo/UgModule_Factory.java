/*
 * Creates a UgModule through Dagger's Factory interface: get pulls an interactor from the stored
 * Provider and newInstance wraps it in a new module.
 */
package com.flutterwave.raveandroid.rave_presentation.di.ugmomo;

import com.flutterwave.raveandroid.rave_presentation.ugmobilemoney.UgMobileMoneyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UgModule_Factory implements Factory<UgModule> {
    private final Provider<UgMobileMoneyContract.Interactor> interactorProvider;

    public UgModule_Factory(Provider<UgMobileMoneyContract.Interactor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static UgModule_Factory create(Provider<UgMobileMoneyContract.Interactor> interactorProvider) {
        return new UgModule_Factory(interactorProvider);
    }

    @Override
    public UgModule get() {
        // Nothing is cached; every get call asks the Provider again and builds a separate module.
        return newInstance(this.interactorProvider.get());
    }

    public static UgModule newInstance(UgMobileMoneyContract.Interactor interactor) {
        return new UgModule(interactor);
    }
}
