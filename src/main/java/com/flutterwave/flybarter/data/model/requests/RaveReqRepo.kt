/*
 * Builds a Retrofit client against a fixed base URL and exposes one card lookup call through it.
 * The three lazy properties form a chain: the first read of service creates retrofit, which
 * creates okHttpClient, each only once per RaveReqRepo instance. lookupCards passes the cardLookup
 * call to NetworkRepository.makeCall and returns the LiveData that comes back.
 */
package com.flutterwave.flybarter.data.model.requests

import androidx.lifecycle.LiveData

import com.flutterwave.flybarter.BuildConfig
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.model.rave.requests.CardLookupRequest
import com.flutterwave.flybarter.data.model.rave.responses.CardLookupResponse
import com.flutterwave.flybarter.data.repository.remote.ApiService
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RaveReqRepo {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still build a single
     * client.
     */
    val okHttpClient: OkHttpClient by lazy {
        providesOkHttpClient()
    }

    val retrofit: Retrofit by lazy {
        providesRetrofit(okHttpClient)
    }

    val service: ApiService by lazy {
        providesApiService(retrofit)
    }


    fun providesOkHttpClient(): OkHttpClient {

        val okHttpClientBuilder = OkHttpClient.Builder()
        // The three-minute connect, write and read timeouts apply to every call made through this
        // client.
        okHttpClientBuilder
            .connectTimeout(3, TimeUnit.MINUTES)
            .writeTimeout(3, TimeUnit.MINUTES)
            .readTimeout(3, TimeUnit.MINUTES)

        // Any build type other than release logs full request and response bodies and adds the
        // profiler interceptor; release builds get neither.
        if (BuildConfig.BUILD_TYPE != "release") {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            okHttpClientBuilder
                .addNetworkInterceptor(loggingInterceptor)
                .addInterceptor(com.localebro.okhttpprofiler.OkHttpProfilerInterceptor())
        }
        return okHttpClientBuilder.build()
    }

    fun providesRetrofit(
        okHttpClient: OkHttpClient
    ): Retrofit {
        // A default Gson, so JSON keys come from @SerializedName where present and from property
        // names otherwise.
        val gson = GsonBuilder().create()
        val retrofitBuilder = Retrofit.Builder()

        retrofitBuilder.baseUrl("https://api.ravepay.co")
        retrofitBuilder.client(okHttpClient)
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))
        return retrofitBuilder.build()
    }

    fun providesApiService(retrofit: Retrofit): ApiService {
        return retrofit.create<ApiService>(ApiService::class.java)
    }
    /**
     * The first call reads service, which triggers the lazy chain and builds the client.
     */
    suspend fun lookupCards(request: CardLookupRequest): LiveData<Resource<CardLookupResponse>> {
        return NetworkRepository.makeCall { service.cardLookup(request) }
    }
}
