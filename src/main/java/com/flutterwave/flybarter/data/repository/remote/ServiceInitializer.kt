/*
 * Supplies an ApiService built from the repository's retrofit on each call as a function.
 */
package com.flutterwave.flybarter.data.repository.remote

internal class ServiceInitializer(private val repository: NetworkRepository) : () -> ApiService {
    override fun invoke() = repository.providesApiService(repository.retrofit)
}
