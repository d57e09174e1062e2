/*
 * Fetches plans from the service, sending the customer reference, user id and hash, then a "Bearer
 * " header built from the access token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.callFetchPlans(
    authCred: NetworkRepository.AuthCred,
    token: Token,
    authParameters: Any?
) =
    service.fetchPlans(
        authCred.customerRef,
        authCred.userId,
        authCred.hash,
        "Bearer ${token.access_token}"
    )
