/*
 * Forwards a password-change body with the credential fields to the service, authorizing it with
 * the caller's token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.ChangePassRequestBody
import com.flutterwave.flybarter.data.model.responses.Token

/**
 * The access token is prefixed with "Bearer " and passed as the last argument; the service result
 * is returned unchanged.
 */
internal suspend fun NetworkRepository.changePassword(authCred: NetworkRepository.AuthCred, token: Token, body: ChangePassRequestBody) =
    service.changePass(body, authCred.customerRef, authCred.userId, authCred.hash, "Bearer ${token.access_token}")
