/*
 * Requests NFC ids from the service, authenticated by the customer reference, user id, hash and a
 * bearer access token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.nfcIdsWithAuth(
    authCred: NetworkRepository.AuthCred,
    token: Token,
) = service.getNfcIds(authCred.customerRef, authCred.userId, authCred.hash, "Bearer ${token.access_token}")
