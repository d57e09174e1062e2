/*
 * Starts funding for an amount string and an onBoarding flag.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

/**
 * The amount and the flag are passed first, followed by customerRef, userId, hash and the bearer
 * header, in that order.
 */
suspend fun NetworkRepository.fundStart(
    authCred: NetworkRepository.AuthCred,
    token: Token,
    amountInMinor: String,
    onBoarding: Boolean
) =
    service.fundStart(
        amountInMinor,
        onBoarding,
        authCred.customerRef,
        authCred.userId,
        authCred.hash,
        "Bearer " + token.access_token
    )
