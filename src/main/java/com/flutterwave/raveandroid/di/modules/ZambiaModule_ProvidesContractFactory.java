/*
 * Supplies the Zambia mobile-money view contract to Dagger by calling
 * ZambiaModule.providesContract on each request. A null result is rejected by Dagger's
 * checkNotNull, which throws a NullPointerException with the fixed message shown.
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyUiContract$View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZambiaModule_ProvidesContractFactory implements Factory<ZmMobileMoneyUiContract$View> {
    private final ZambiaModule module;

    public ZambiaModule_ProvidesContractFactory(ZambiaModule module) {
        this.module = module;
    }

    @Override
    public ZmMobileMoneyUiContract$View get() {
        return provideInstance(module);
    }

    public static ZambiaModule_ProvidesContractFactory create(ZambiaModule module) {
        return new ZambiaModule_ProvidesContractFactory(module);
    }

    public static ZmMobileMoneyUiContract$View provideInstance(ZambiaModule module) {
        return proxyProvidesContract(module);
    }

    /**
     * Both get() and provideInstance end here, and nothing is cached, so every request calls the
     * module method again.
     */
    public static ZmMobileMoneyUiContract$View proxyProvidesContract(ZambiaModule instance) {
        return Preconditions
                .checkNotNull(instance.providesContract(),
                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
