/*
 * Fetches the valid amount values for one country through the repository's service.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

/**
 * The result type is whatever service.fetchValidAmountValues returns, and nothing here catches its
 * failures.
 */
suspend fun NetworkRepository.fetchValidAmountValues(
    authCred: NetworkRepository.AuthCred,
    token: Token,
    country: String
) =
    service.fetchValidAmountValues(
        country,
        authCred.customerRef,
        authCred.userId,
        authCred.hash,
        "Bearer " + token.access_token
    )
