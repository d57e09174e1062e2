/*
 * Sends a BVN validation body to the service's bvnValidate, followed by the credential fields and
 * the access token prefixed with "Bearer ".
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.BvnValidateBody
import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.validateBvnCall(
    cred: NetworkRepository.AuthCred,
    token: Token,
    body: BvnValidateBody
) = service.bvnValidate(
    body,
    cred.customerRef,
    cred.userId,
    cred.hash,
    "Bearer " + token.access_token
)
