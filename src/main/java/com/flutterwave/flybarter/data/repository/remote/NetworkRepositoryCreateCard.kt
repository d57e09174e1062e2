/*
 * Calls service.createCard with the body first, then authCred's customerRef, userId and hash, then
 * the access token prefixed with "Bearer ".
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.CreateCardBody
import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.createCard(authCred: NetworkRepository.AuthCred, token: Token, body: CreateCardBody) = service.createCard(body, authCred.customerRef, authCred.userId, authCred.hash, "Bearer ${token.access_token}")
