// Stand-in for the payment SDK: reads the barter module
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.rave_presentation.barter.BarterContract;
import dagger.internal.Preconditions;

public final class BarterModule_ProvidesContractFactory {
    public static BarterContract.Interactor proxyProvidesContract(BarterModule instance) {
        return Preconditions.checkNotNull(instance.providesContract(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
