/*
 * Wraps a rate conversion request in a no-argument suspend function that makes its service call
 * only when invoked.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.RateConvertBody
import com.flutterwave.flybarter.data.model.responses.Token

internal class RatesConvertLambda(
    private val authCred: NetworkRepository.AuthCred,
    private val token: Token,
    private val authParameters: Pair<*, *>,
    private val repository: NetworkRepository,
    private val body: RateConvertBody
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Sends the conversion body, the three credential fields and a Bearer authorization string
        // from the token's access token; the service's result is returned untyped.
        return repository.service.convertRate(
            body,
            authCred.customerRef,
            authCred.userId,
            authCred.hash,
            "Bearer ${token.access_token}"
        )
    }
}
