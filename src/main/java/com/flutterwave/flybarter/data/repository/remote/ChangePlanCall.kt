/*
 * Forwards a plan-change body, the credential fields and a bearer string built from the token to
 * the service.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.ChangePlanBody
import com.flutterwave.flybarter.data.model.responses.Token

/**
 * The result type is inferred from the service call, so a change there changes this function's
 * type.
 */
internal suspend fun NetworkRepository.changePlan(authCred: NetworkRepository.AuthCred, token: Token, body: ChangePlanBody) =
    service.changePlan(body, authCred.customerRef, authCred.userId, authCred.hash, "Bearer ${token.access_token}")
