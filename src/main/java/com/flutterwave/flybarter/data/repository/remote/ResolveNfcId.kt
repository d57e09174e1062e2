/*
 * Passes the id, the AuthCred's three fields and a header such as "Bearer abc" (for access_token
 * "abc") to the service's reolveNfcId.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

internal suspend fun NetworkRepository.resolveNfcId(
    authCred: NetworkRepository.AuthCred, token: Token,
    id: String
) =
    service.run {
        reolveNfcId(
            id, authCred.customerRef, authCred.userId,
            authCred.hash, "Bearer ${token.access_token}"
        )
    }
