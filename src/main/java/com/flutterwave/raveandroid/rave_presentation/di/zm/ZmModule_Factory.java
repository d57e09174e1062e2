/*
 * Creates a ZmModule through Dagger's Factory interface: get takes an interactor from the stored
 * Provider and newInstance wraps it in a new module.
 */
package com.flutterwave.raveandroid.rave_presentation.di.zm;

import com.flutterwave.raveandroid.rave_presentation.zmmobilemoney.ZmMobileMoneyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZmModule_Factory implements Factory<ZmModule> {
    private final Provider<ZmMobileMoneyContract.Interactor> interactorProvider;

    public ZmModule_Factory(Provider<ZmMobileMoneyContract.Interactor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static ZmModule_Factory create(Provider<ZmMobileMoneyContract.Interactor> interactorProvider) {
        return new ZmModule_Factory(interactorProvider);
    }

    @Override
    public ZmModule get() {
        // Nothing is cached; each get call consults the Provider again and returns a separate
        // module.
        return newInstance(this.interactorProvider.get());
    }

    public static ZmModule newInstance(ZmMobileMoneyContract.Interactor interactor) {
        return new ZmModule(interactor);
    }
}
