/*
 * Forwards a bio-data update body to service.initiateUpdateBioData, splitting AuthCred into
 * customer reference, user id and hash.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token
import com.flutterwave.flybarter.data.requests.InitiateVerifyBioDataBody

/**
 * The expression body makes the return type whatever the service call returns, and the bearer
 * value is token.access_token prefixed with "Bearer ".
 */
suspend fun NetworkRepository.initiateUpdateBioDataLetLambda(
    authCred: NetworkRepository.AuthCred,
    token: Token,
    initiateVerifyBioDataApiBody: InitiateVerifyBioDataBody
) = service.initiateUpdateBioData(
    customerRef = authCred.customerRef,
    userId = authCred.userId,
    hash = authCred.hash,
    bearer = "Bearer ${token.access_token}",
    body = initiateVerifyBioDataApiBody
)
