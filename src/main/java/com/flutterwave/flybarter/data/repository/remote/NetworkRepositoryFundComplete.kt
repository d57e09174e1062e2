/*
 * Passes a funding reference string, exactly as given, to service.fundComplete along with the
 * credentials and the bearer header.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.fundComplete(
    authCred: NetworkRepository.AuthCred,
    token: Token,
    ref: String
) =
    service.fundComplete(
        ref,
        authCred.customerRef,
        authCred.userId,
        authCred.hash,
        "Bearer " + token.access_token
    )
