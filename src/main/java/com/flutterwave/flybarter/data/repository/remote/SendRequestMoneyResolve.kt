/*
 * Forwards the request, the AuthCred's customerRef, userId and hash, and a bearer header to the
 * service's sendRequestMoneyResolve.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.SendRequestMoneyResolveRequest
import com.flutterwave.flybarter.data.model.responses.Token

internal suspend fun NetworkRepository.sendRequestMoneyResolve(
    authCred: NetworkRepository.AuthCred, token: Token,
    request: SendRequestMoneyResolveRequest
) =
    service.run {
        // The header is the text "Bearer " followed by the token's access_token.
        sendRequestMoneyResolve(
            request, authCred.customerRef,
            authCred.userId, authCred.hash, "Bearer ${token.access_token}"
        )
    }
