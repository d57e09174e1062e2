/*
 * Exposes NetworkRepository.providesOkHttpClient as a Function0, calling it again on every invoke
 * with no caching in between.
 */
package com.flutterwave.flybarter.data.repository.remote

import okhttp3.OkHttpClient

internal class NetworkRepositoryOkHttpClientLambda(
    private val repository: NetworkRepository
) : Function0<OkHttpClient> {
    override fun invoke() = repository.providesOkHttpClient()
}
