package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token
import com.flutterwave.flybarter.data.requests.InitiateVerifyBioDataBody

/**
 * Sends the customer, key and hash headers, plus a Bearer value built from the token's
 * access_token.
 */
suspend fun NetworkRepository.initiateUpdateBioDataLetLambda(
    authCred: NetworkRepository.AuthCred,
    token: Token,
    initiateVerifyBioDataApiBody: InitiateVerifyBioDataBody
) = service.initiateUpdateBioData(
    customer_id = authCred.customerRef,
    key_id = authCred.userId,
    hash_digest = authCred.hash,
    Authorization = "Bearer ${token.access_token}",
    body = initiateVerifyBioDataApiBody
)
