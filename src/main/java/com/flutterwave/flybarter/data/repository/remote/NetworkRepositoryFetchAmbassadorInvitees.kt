/*
 * Delegates to service.getInvitees, whose name differs from this function's, passing customerRef,
 * userId, hash and the "Bearer "-prefixed access token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.fetchAmbassadorInvitees(authCred: NetworkRepository.AuthCred, token: Token) = service.getInvitees(authCred.customerRef, authCred.userId, authCred.hash, "Bearer ${token.access_token}")
