/*
 * Fetches the details of one transaction by id, which the service takes first, ahead of the
 * credentials and bearer token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.txDetailsWithAuth(
    authCred: NetworkRepository.AuthCred,
    token: Token,
    id: String,
) = service.fetchTxDetails(id, authCred.customerRef, authCred.userId, authCred.hash, "Bearer ${token.access_token}")
