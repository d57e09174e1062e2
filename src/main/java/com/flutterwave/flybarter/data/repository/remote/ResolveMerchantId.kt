/*
 * Passes the id, the AuthCred's customerRef, userId and hash, and a bearer header built from the
 * token to the service's merchantIdResolve.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

internal suspend fun NetworkRepository.resolveMerchantId(
    authCred: NetworkRepository.AuthCred, token: Token,
    id: String
) =
    service.run {
        merchantIdResolve(
            id, authCred.customerRef, authCred.userId,
            authCred.hash, "Bearer ${token.access_token}"
        )
    }
