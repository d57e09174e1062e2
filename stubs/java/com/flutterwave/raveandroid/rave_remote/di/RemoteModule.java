// Stand-in for the payment SDK: supplies the payment API parts
package com.flutterwave.raveandroid.rave_remote.di;

import com.flutterwave.raveandroid.RavePayActivity;
import com.flutterwave.raveandroid.rave_remote.ApiService;
import com.google.gson.Gson;

import retrofit2.Retrofit;

public class RemoteModule {
    public Gson gson() {
        return new Gson();
    }

    public Retrofit providesRetrofit() {
        return new Retrofit.Builder().baseUrl(RavePayActivity.BASE_URL).build();
    }

    public ApiService providesApiService() {
        return providesRetrofit().create(ApiService.class);
    }
}
