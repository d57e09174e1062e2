/*
 * Asks the service to terminate the card with the given id, passing the credential fields and a
 * "Bearer "-prefixed token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.terminateCardCall(
    cred: NetworkRepository.AuthCred,
    token: Token,
    id: String
) = service.terminateCard(id, cred.customerRef, cred.userId, cred.hash,
    "Bearer " + token.access_token
)
