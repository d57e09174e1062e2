/*
 * Fetches termination info for the given id from the service, passing the credential fields and a
 * "Bearer "-prefixed token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.terminateCardInfoCall(
    cred: NetworkRepository.AuthCred,
    token: Token,
    id: String
) = service.terminateCardInfo(id, cred.customerRef, cred.userId, cred.hash,
    "Bearer " + token.access_token
)
