/*
 * Asks the service for a credit rate conversion, sending the rate body together with the
 * credential fields and a bearer token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.RateConvertBody
import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.creditRateWithAuth(
    authCred: NetworkRepository.AuthCred,
    token: Token,
    body: RateConvertBody,
) =
    service.getCreditRate(
        body,
        authCred.customerRef,
        authCred.userId,
        authCred.hash,
        "Bearer ${token.access_token}",
    )
