/*
 * Forwards a card transaction body to the repository's service, along with the caller's credential
 * fields and token, and returns that call's result.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.CardTxRequest
import com.flutterwave.flybarter.data.model.responses.Token

suspend fun fetchCardTxLambda(
    cred: NetworkRepository.AuthCred,
    token: Token,
    authParameters: Pair<*, *>,
    repository: NetworkRepository,
    body: CardTxRequest
) = with(repository) {
    // The with block makes `service` refer to the repository's member, and the token is sent as a
    // "Bearer" string.
    service.fetchCardTx(
        body,
        cred.customerRef,
        cred.userId,
        cred.hash,
        "Bearer ${token.access_token}"
    )
}
