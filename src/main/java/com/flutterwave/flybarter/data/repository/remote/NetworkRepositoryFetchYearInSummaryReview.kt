/*
 * Requests the year-in-summary review, passing only the credential fields and the token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

/**
 * The header is the token's access_token with "Bearer " and one space put in front.
 */
suspend fun NetworkRepository.fetchYearInSummaryReview(
    authCred: NetworkRepository.AuthCred,
    token: Token
) =
    service.fetchYearInSummaryReview(
        authCred.customerRef,
        authCred.userId,
        authCred.hash,
        "Bearer " + token.access_token
    )
