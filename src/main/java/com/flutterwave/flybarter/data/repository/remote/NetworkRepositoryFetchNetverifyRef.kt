/*
 * Requests a verify reference for the signed-in customer: the three credential fields go to the
 * service, then a header of "Bearer " plus the access token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.callFetchVerifyRef(
    authCred: NetworkRepository.AuthCred,
    token: Token,
    authParameters: Any?
) =
    service.fetchVerifyRef(
        authCred.customerRef,
        authCred.userId,
        authCred.hash,
        "Bearer ${token.access_token}"
    )
