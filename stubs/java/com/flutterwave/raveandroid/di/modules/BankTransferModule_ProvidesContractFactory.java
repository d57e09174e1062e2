// Stand-in for the payment SDK: reads the banktransfer module
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.banktransfer.BankTransferUiContract;
import dagger.internal.Preconditions;

public final class BankTransferModule_ProvidesContractFactory {
    public static BankTransferUiContract.View proxyProvidesContract(BankTransferModule instance) {
        return Preconditions.checkNotNull(instance.providesContract(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
