/*
 * Asks repository.service.remindNotifsId to act on one notification id, sending the three
 * credential fields plus a Bearer string built from token.access_token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

suspend fun remindNotifsIdCall(
    repository: NetworkRepository,
    authCred: NetworkRepository.AuthCred,
    token: Token,
    id: String
) = repository.service.remindNotifsId(
    id,
    authCred.customerRef,
    authCred.userId,
    authCred.hash,
    "Bearer ${token.access_token}"
)
