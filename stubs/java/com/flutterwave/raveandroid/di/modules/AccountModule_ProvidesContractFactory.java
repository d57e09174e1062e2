// Stand-in for the payment SDK: reads the account module
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.account.AccountUiContract;
import dagger.internal.Preconditions;

public final class AccountModule_ProvidesContractFactory {
    public static AccountUiContract.View proxyProvidesContract(AccountModule instance) {
        return Preconditions.checkNotNull(instance.providesContract(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
