/*
 * Asks the service to unblock the given id, passing the credential fields and a "Bearer "-prefixed
 * access token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.unblockUserCall(
    cred: NetworkRepository.AuthCred,
    token: Token,
    id: String
) = service.unblockUser(id, cred.customerRef, cred.userId, cred.hash,
    "Bearer " + token.access_token
)
