/*
 * Fetches the linked Plaid account through the repository's service, using the credential fields
 * and the token's access token in Bearer form.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

suspend fun fetchLinkedPlaidAccountLambda(
    cred: NetworkRepository.AuthCred,
    token: Token,
    authParameters: Pair<*, *>,
    repository: NetworkRepository
) = with(repository) {
    // This suspends until the service call completes and returns its result unchanged.
    service.fetchLinkedPlaidAccount(
        cred.customerRef,
        cred.userId,
        cred.hash,
        "Bearer ${token.access_token}"
    )
}
