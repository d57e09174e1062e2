/*
 * Exposes the interactor held by a UgModule as a Dagger Factory: get forwards to the static
 * providesContract, which reads the module's interactor and refuses a null one.
 */
package com.flutterwave.raveandroid.rave_presentation.di.ugmomo;

import com.flutterwave.raveandroid.rave_presentation.ugmobilemoney.UgMobileMoneyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UgModule_ProvidesContractFactory implements Factory<UgMobileMoneyContract.Interactor> {
    private final UgModule module;

    public UgModule_ProvidesContractFactory(UgModule ugModule) {
        this.module = ugModule;
    }

    public static UgModule_ProvidesContractFactory create(UgModule ugModule) {
        return new UgModule_ProvidesContractFactory(ugModule);
    }

    public static UgMobileMoneyContract.Interactor providesContract(UgModule ugModule) {
        UgMobileMoneyContract.Interactor providesContract = ugModule.providesContract();
        // If the module was built with a null interactor, this throws a NullPointerException with
        // this message rather than injecting null.
        Preconditions.checkNotNull(providesContract, "Cannot return null from a non-@Nullable @Provides method");
        return providesContract;
    }

    @Override
    public UgMobileMoneyContract.Interactor get() {
        return providesContract(this.module);
    }
}
