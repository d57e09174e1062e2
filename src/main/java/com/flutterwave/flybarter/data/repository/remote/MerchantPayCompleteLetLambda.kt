/*
 * Submits a MerchantPaymentRequest as the body of service.merchantPayComplete, alongside
 * AuthCred's customer reference, user id and hash and a "Bearer "-prefixed access token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.MerchantPaymentRequest
import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.merchantPayCompleteLetLambda(
    authCred: NetworkRepository.AuthCred,
    token: Token,
    request: MerchantPaymentRequest
) = service.merchantPayComplete(
        customerRef = authCred.customerRef,
        userId = authCred.userId,
        hash = authCred.hash,
        bearer = "Bearer ${token.access_token}",
        body = request
)
