/*
 * Requests the card list through the repository's service and returns whatever that suspend call
 * returns.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

suspend fun fetchCardsLambda(
    cred: NetworkRepository.AuthCred,
    token: Token,
    authParameters: Pair<*, *>,
    repository: NetworkRepository
) = with(repository) {
    // The reference, user id and hash come from cred, and the access token is prefixed with
    // Bearer.
    service.fetchCards(
        cred.customerRef,
        cred.userId,
        cred.hash,
        "Bearer ${token.access_token}"
    )
}
