// Stand-in for the payment SDK: reads the payment API module
package com.flutterwave.raveandroid.rave_remote.di;

import com.flutterwave.raveandroid.rave_remote.ApiService;

import dagger.internal.Factory;

public final class RemoteModule_ProvidesApiServiceFactory implements Factory<ApiService> {
    private final RemoteModule module;

    private RemoteModule_ProvidesApiServiceFactory(RemoteModule module) {
        this.module = module;
    }

    public static RemoteModule_ProvidesApiServiceFactory create(RemoteModule module) {
        return new RemoteModule_ProvidesApiServiceFactory(module);
    }

    @Override
    public ApiService get() {
        // Dagger's generated factory null-checks this result and throws; this stub returns it
        // unchecked.
        return module.providesApiService();
    }
}
