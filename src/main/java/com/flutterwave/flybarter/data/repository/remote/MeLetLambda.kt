package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

/**
 * No body is passed, so the call carries only the three credential headers and the Bearer token.
 */
suspend fun NetworkRepository.meLetLambda(
    authCred: NetworkRepository.AuthCred,
    token: Token
) = service.me(
    customer_id = authCred.customerRef,
    key_id = authCred.userId,
    hash_digest = authCred.hash,
    Authorization = "Bearer ${token.access_token}",
)
