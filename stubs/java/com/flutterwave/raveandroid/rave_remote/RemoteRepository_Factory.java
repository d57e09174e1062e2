// Stand-in for the payment SDK: builds the payment API client
package com.flutterwave.raveandroid.rave_remote;

import com.flutterwave.raveandroid.rave_java_commons.NetworkRequestExecutor;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/** The stand-in client needs none of the parts it is offered, so none is asked for. */
public final class RemoteRepository_Factory implements Factory<RemoteRepository> {
    public static RemoteRepository_Factory create(Provider<Retrofit> retrofitProvider, Provider<Retrofit> barterRetrofitProvider,
            Provider<ApiService> apiServiceProvider, Provider<ApiService> barterApiServiceProvider, Provider<Gson> gsonProvider,
            Provider<NetworkRequestExecutor> executorProvider) {
        return new RemoteRepository_Factory();
    }

    @Override
    public RemoteRepository get() {
        return new RemoteRepository();
    }
}
