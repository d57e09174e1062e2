/*
 * Fetches the country list through the repository's service with the caller's reference, user id
 * and hash.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

suspend fun fetchCountriesLambda(
    cred: NetworkRepository.AuthCred,
    token: Token,
    authParameters: Pair<*, *>,
    repository: NetworkRepository
) = with(repository) {
    // This suspends on the service call, so it must run inside a coroutine.
    service.fetchCountries(
        cred.customerRef,
        cred.userId,
        cred.hash,
        "Bearer ${token.access_token}"
    )
}
