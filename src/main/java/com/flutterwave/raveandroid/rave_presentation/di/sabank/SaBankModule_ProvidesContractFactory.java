/*
 * Supplies the interactor held by a SaBankModule through Dagger's Factory interface: get delegates
 * to the static providesContract, which reads the module's interactor and rejects a null result.
 */
package com.flutterwave.raveandroid.rave_presentation.di.sabank;

import com.flutterwave.raveandroid.rave_presentation.sabankaccount.SaBankAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SaBankModule_ProvidesContractFactory implements Factory<SaBankAccountContract.Interactor> {
    private final SaBankModule module;

    public SaBankModule_ProvidesContractFactory(SaBankModule saBankModule) {
        this.module = saBankModule;
    }

    public static SaBankModule_ProvidesContractFactory create(SaBankModule saBankModule) {
        return new SaBankModule_ProvidesContractFactory(saBankModule);
    }

    public static SaBankAccountContract.Interactor providesContract(SaBankModule saBankModule) {
        SaBankAccountContract.Interactor providesContract = saBankModule.providesContract();
        // A module built with a null interactor fails here with a NullPointerException carrying
        // this message, instead of passing null on to the injected manager.
        Preconditions.checkNotNull(providesContract, "Cannot return null from a non-@Nullable @Provides method");
        return providesContract;
    }

    @Override
    public SaBankAccountContract.Interactor get() {
        return providesContract(this.module);
    }
}
