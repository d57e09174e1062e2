/*
 * Hands the id to service.deleteLinkedPlaidAccount, followed by authCred's customerRef, userId,
 * hash and the "Bearer "-prefixed access token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.deleteLinkedPlaidAccount(authCred: NetworkRepository.AuthCred, token: Token, id: String) = service.deleteLinkedPlaidAccount(id, authCred.customerRef, authCred.userId, authCred.hash, "Bearer ${token.access_token}")
