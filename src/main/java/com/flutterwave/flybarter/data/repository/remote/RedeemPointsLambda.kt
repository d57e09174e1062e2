/*
 * Wraps a points redemption in a no-argument suspend function that makes its service call only
 * when invoked.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token
import com.flutterwave.flybarter.data.requests.RedeemPointBody

internal class RedeemPointsLambda(
    private val authCred: NetworkRepository.AuthCred,
    private val token: Token,
    private val authParameters: Pair<*, *>,
    private val repository: NetworkRepository,
    private val redeemPointBody: RedeemPointBody
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Unlike the other calls, the credentials and token come first, then the point value on
        // its own, then the whole body; a null point throws NullPointerException before any
        // request is sent.
        return repository.service.redeemPoints(
            authCred.customerRef,
            authCred.userId,
            authCred.hash,
            "Bearer ${token.access_token}",
            redeemPointBody.point!!,
            redeemPointBody
        )
    }
}
