/*
 * Exposes the interactor held by a ZmModule as a Dagger Factory: get forwards to the static
 * providesContract, which reads the module's interactor and rejects a null one.
 */
package com.flutterwave.raveandroid.rave_presentation.di.zm;

import com.flutterwave.raveandroid.rave_presentation.zmmobilemoney.ZmMobileMoneyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZmModule_ProvidesContractFactory implements Factory<ZmMobileMoneyContract.Interactor> {
    private final ZmModule module;

    public ZmModule_ProvidesContractFactory(ZmModule zmModule) {
        this.module = zmModule;
    }

    public static ZmModule_ProvidesContractFactory create(ZmModule zmModule) {
        return new ZmModule_ProvidesContractFactory(zmModule);
    }

    public static ZmMobileMoneyContract.Interactor providesContract(ZmModule zmModule) {
        ZmMobileMoneyContract.Interactor providesContract = zmModule.providesContract();
        // A module built with a null interactor throws a NullPointerException here with this
        // message rather than injecting null.
        Preconditions.checkNotNull(providesContract, "Cannot return null from a non-@Nullable @Provides method");
        return providesContract;
    }

    @Override
    public ZmMobileMoneyContract.Interactor get() {
        return providesContract(this.module);
    }
}
