/*
 * Sets a card as default by sending a DeleteCardBody, the AuthCred fields and a bearer header to
 * the service.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.DeleteCardBody
import com.flutterwave.flybarter.data.model.responses.Token

internal suspend fun NetworkRepository.setCardAsDefault(
    authCred: NetworkRepository.AuthCred, token: Token,
    body: DeleteCardBody
) =
    service.run {
        setCardAsDefault(
            body, authCred.customerRef,
            authCred.userId, authCred.hash, "Bearer ${token.access_token}"
        )
    }
