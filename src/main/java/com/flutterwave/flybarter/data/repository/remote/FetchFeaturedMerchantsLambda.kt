/*
 * Retrieves featured merchants through the repository's service, sending the caller's credential
 * fields and a bearer string built from the token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

suspend fun fetchFeaturedMerchantsLambda(
    cred: NetworkRepository.AuthCred,
    token: Token,
    authParameters: Pair<*, *>,
    repository: NetworkRepository
) = with(repository) {
    // As the expression body of with, this call's result becomes the function's return value.
    service.fetchFeaturedMerchants(
        cred.customerRef,
        cred.userId,
        cred.hash,
        "Bearer ${token.access_token}"
    )
}
