/*
 * Exposes the interactor held by a UkModule as a Dagger Factory: get forwards to the static
 * providesContract, which reads the module and rejects a null interactor.
 */
package com.flutterwave.raveandroid.rave_presentation.di.uk;

import com.flutterwave.raveandroid.rave_presentation.uk.UkContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UkModule_ProvidesContractFactory implements Factory<UkContract.Interactor> {
    private final UkModule module;

    public UkModule_ProvidesContractFactory(UkModule ukModule) {
        this.module = ukModule;
    }

    public static UkModule_ProvidesContractFactory create(UkModule ukModule) {
        return new UkModule_ProvidesContractFactory(ukModule);
    }

    public static UkContract.Interactor providesContract(UkModule ukModule) {
        UkContract.Interactor providesContract = ukModule.providesContract();
        // A module built with a null interactor throws a NullPointerException here with this
        // message.
        Preconditions.checkNotNull(providesContract, "Cannot return null from a non-@Nullable @Provides method");
        return providesContract;
    }

    @Override
    public UkContract.Interactor get() {
        return providesContract(this.module);
    }
}
