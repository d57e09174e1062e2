/*
 * Resets the PIN by passing a ResetPinBody, the three credential fields and a Bearer access-token
 * string to repository.service.resetPin.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.ResetPinBody
import com.flutterwave.flybarter.data.model.responses.Token

suspend fun resetPinCall(
    repository: NetworkRepository,
    authCred: NetworkRepository.AuthCred,
    token: Token,
    body: ResetPinBody
) = repository.service.resetPin(
    body,
    authCred.customerRef,
    authCred.userId,
    authCred.hash,
    "Bearer ${token.access_token}"
)
