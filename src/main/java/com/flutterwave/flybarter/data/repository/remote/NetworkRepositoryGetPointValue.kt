/*
 * Fetches the point value from the service, sending the three credential fields and then a "Bearer
 * " header built from the access token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.callGetPointValue(
    authCred: NetworkRepository.AuthCred,
    token: Token,
    authParameters: Any?
) =
    service.getPointValue(
        authCred.customerRef,
        authCred.userId,
        authCred.hash,
        "Bearer ${token.access_token}"
    )
