/*
 * Calls service.me with only AuthCred's identity fields and a bearer string from the token; no
 * request body is passed.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.meLetLambda(
    authCred: NetworkRepository.AuthCred,
    token: Token
) = service.me(
    customerRef = authCred.customerRef,
    userId = authCred.userId,
    hash = authCred.hash,
    bearer = "Bearer ${token.access_token}",
)
