/*
 * Supplies the repository's Retrofit, built from its okHttpClient, on each call as a function.
 */
package com.flutterwave.flybarter.data.repository.remote

import retrofit2.Retrofit

internal class RetrofitInitializer(private val repository: NetworkRepository) : () -> Retrofit {
    override fun invoke() = repository.providesRetrofit(repository.okHttpClient)
}
