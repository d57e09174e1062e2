// Stand-in for the payment SDK: reads the payment API module
package com.flutterwave.raveandroid.rave_remote.di;

import retrofit2.Retrofit;

import dagger.internal.Factory;

public final class RemoteModule_ProvidesBarterRetrofitFactory implements Factory<Retrofit> {
    private final RemoteModule module;

    private RemoteModule_ProvidesBarterRetrofitFactory(RemoteModule module) {
        this.module = module;
    }

    public static RemoteModule_ProvidesBarterRetrofitFactory create(RemoteModule module) {
        return new RemoteModule_ProvidesBarterRetrofitFactory(module);
    }

    @Override
    public Retrofit get() {
        // Calls the plain providesRetrofit, so this stub's barter Retrofit is built like the plain
        // one; Dagger's factory of this name calls providesBarterRetrofit.
        return module.providesRetrofit();
    }
}
