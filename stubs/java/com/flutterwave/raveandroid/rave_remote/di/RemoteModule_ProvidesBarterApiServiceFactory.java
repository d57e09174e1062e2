// Stand-in for the payment SDK: reads the payment API module
package com.flutterwave.raveandroid.rave_remote.di;

import com.flutterwave.raveandroid.rave_remote.ApiService;

import dagger.internal.Factory;

public final class RemoteModule_ProvidesBarterApiServiceFactory implements Factory<ApiService> {
    private final RemoteModule module;

    private RemoteModule_ProvidesBarterApiServiceFactory(RemoteModule module) {
        this.module = module;
    }

    public static RemoteModule_ProvidesBarterApiServiceFactory create(RemoteModule module) {
        return new RemoteModule_ProvidesBarterApiServiceFactory(module);
    }

    @Override
    public ApiService get() {
        // Calls the plain providesApiService, so this stub's barter service is built like the
        // plain one; Dagger's factory of this name calls providesBarterApiService.
        return module.providesApiService();
    }
}
