/*
 * Sends money by passing the body, the AuthCred fields and a bearer token header to the service's
 * sendMoney.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.SendMoneyBody
import com.flutterwave.flybarter.data.model.responses.Token

internal suspend fun NetworkRepository.sendMoney(
    authCred: NetworkRepository.AuthCred, token: Token,
    body: SendMoneyBody
) =
    service.run {
        // Arguments are positional, so their order must match the service method's parameters.
        sendMoney(
            body, authCred.customerRef,
            authCred.userId, authCred.hash, "Bearer ${token.access_token}"
        )
    }
