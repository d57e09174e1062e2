// Stand-in for the payment SDK: builds the request executor
package com.flutterwave.raveandroid.rave_java_commons;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkRequestExecutor_Factory implements Factory<NetworkRequestExecutor> {
    private final Provider<Gson> gsonProvider;

    private NetworkRequestExecutor_Factory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static NetworkRequestExecutor_Factory create(Provider<Gson> gsonProvider) {
        return new NetworkRequestExecutor_Factory(gsonProvider);
    }

    @Override
    public NetworkRequestExecutor get() {
        return new NetworkRequestExecutor(gsonProvider.get());
    }
}
