/*
 * Sends a RemoveNfcBody to repository.service.removeNfc, followed by customerRef, userId, hash and
 * a Bearer authorization string made from token.access_token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.RemoveNfcBody
import com.flutterwave.flybarter.data.model.responses.Token

suspend fun removeNfcCall(
    repository: NetworkRepository,
    authCred: NetworkRepository.AuthCred,
    token: Token,
    body: RemoveNfcBody
) = repository.service.removeNfc(
    body,
    authCred.customerRef,
    authCred.userId,
    authCred.hash,
    "Bearer ${token.access_token}"
)
