/*
 * Sets the transaction PIN by sending the PinBody, the AuthCred fields and a bearer token header
 * to the service's setTxPin.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.PinBody
import com.flutterwave.flybarter.data.model.responses.Token

internal suspend fun NetworkRepository.setTxPin(
    authCred: NetworkRepository.AuthCred, token: Token,
    body: PinBody
) =
    service.run {
        setTxPin(
            body, authCred.customerRef,
            authCred.userId, authCred.hash, "Bearer ${token.access_token}"
        )
    }
