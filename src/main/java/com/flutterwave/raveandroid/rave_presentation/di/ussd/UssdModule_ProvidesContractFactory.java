/*
 * Exposes the interactor held by a UssdModule as a Dagger Factory: get forwards to the static
 * providesContract, which reads the module's interactor and refuses null.
 */
package com.flutterwave.raveandroid.rave_presentation.di.ussd;

import com.flutterwave.raveandroid.rave_presentation.ussd.UssdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UssdModule_ProvidesContractFactory implements Factory<UssdContract.Interactor> {
    private final UssdModule module;

    public UssdModule_ProvidesContractFactory(UssdModule ussdModule) {
        this.module = ussdModule;
    }

    public static UssdModule_ProvidesContractFactory create(UssdModule ussdModule) {
        return new UssdModule_ProvidesContractFactory(ussdModule);
    }

    public static UssdContract.Interactor providesContract(UssdModule ussdModule) {
        UssdContract.Interactor providesContract = ussdModule.providesContract();
        // If the module holds a null interactor, this throws a NullPointerException with this
        // message instead of letting null reach the manager.
        Preconditions.checkNotNull(providesContract, "Cannot return null from a non-@Nullable @Provides method");
        return providesContract;
    }

    @Override
    public UssdContract.Interactor get() {
        return providesContract(this.module);
    }
}
