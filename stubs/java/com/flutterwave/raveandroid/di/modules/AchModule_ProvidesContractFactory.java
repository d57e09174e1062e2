// Stand-in for the payment SDK: reads the ach module
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.ach.AchUiContract;
import dagger.internal.Preconditions;

public final class AchModule_ProvidesContractFactory {
    public static AchUiContract.View proxyProvidesContract(AchModule instance) {
        return Preconditions.checkNotNull(instance.providesContract(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
