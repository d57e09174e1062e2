/*
 * Fetches recent beneficiaries filtered by currency and type, sending both filters ahead of the
 * credential fields and the bearer header.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

/**
 * Currency comes before type in the service call, so swapping these two string arguments would
 * compile but send the wrong filters.
 */
suspend fun NetworkRepository.callFetchRecentBeneficiaries(
    authCred: NetworkRepository.AuthCred,
    token: Token,
    authParameters: Any?,
    currency: String,
    type: String
) =
    service.fetchRecentBeneficiaries(
        currency,
        type,
        authCred.customerRef,
        authCred.userId,
        authCred.hash,
        "Bearer ${token.access_token}"
    )
