/*
 * Forwards a card withdrawal body to the service with the AuthCred fields.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.WithdrawFromCardBody
import com.flutterwave.flybarter.data.model.responses.Token

/**
 * The access token is sent last, prefixed with Bearer.
 */
suspend inline fun NetworkRepository.withdrawFromCard(authCred: NetworkRepository.AuthCred, token: Token, body: WithdrawFromCardBody) = service.withdrawFromCard(
    body,
    authCred.customerRef,
    authCred.userId,
    authCred.hash,
    "Bearer ${token.access_token}"
)
