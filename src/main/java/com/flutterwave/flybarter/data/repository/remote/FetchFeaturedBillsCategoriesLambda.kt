/*
 * Retrieves featured bill categories through the repository's service, authenticated by the
 * credential fields and the token's access token prefixed with Bearer.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

suspend fun fetchFeaturedBillsCategoriesLambda(
    cred: NetworkRepository.AuthCred,
    token: Token,
    authParameters: Pair<*, *>,
    repository: NetworkRepository
) = with(repository) {
    // The with block makes `service` refer to the repository's member.
    service.fetchFeaturedBillsCategories(
        cred.customerRef,
        cred.userId,
        cred.hash,
        "Bearer ${token.access_token}"
    )
}
