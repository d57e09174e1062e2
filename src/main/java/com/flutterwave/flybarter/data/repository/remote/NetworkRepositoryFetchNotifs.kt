/*
 * Fetches notifications by passing the customer reference, user id and hash to the service,
 * followed by a "Bearer " header built from the access token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.callFetchNotifs(
    authCred: NetworkRepository.AuthCred,
    token: Token,
    authParameters: Any?
) =
    service.fetchNotifs(
        authCred.customerRef,
        authCred.userId,
        authCred.hash,
        "Bearer ${token.access_token}"
    )
