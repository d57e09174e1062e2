// Stand-in for the payment SDK: reads the payment API module
package com.flutterwave.raveandroid.rave_remote.di;

import retrofit2.Retrofit;

import dagger.internal.Factory;

public final class RemoteModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
    private final RemoteModule module;

    private RemoteModule_ProvidesRetrofitFactory(RemoteModule module) {
        this.module = module;
    }

    public static RemoteModule_ProvidesRetrofitFactory create(RemoteModule module) {
        return new RemoteModule_ProvidesRetrofitFactory(module);
    }

    @Override
    public Retrofit get() {
        // Dagger's generated factory null-checks this result and throws; this stub returns it
        // unchecked.
        return module.providesRetrofit();
    }
}
