package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

/**
 * The body is List<Any>, so element types are not checked at compile time.
 */
suspend fun NetworkRepository.updateProfileBatchCall(
    cred: NetworkRepository.AuthCred,
    token: Token,
    body: List<Any>
) = service.updateProfileBatch(
    body,
    cred.customerRef,
    cred.userId,
    cred.hash,
    "Bearer " + token.access_token
)
