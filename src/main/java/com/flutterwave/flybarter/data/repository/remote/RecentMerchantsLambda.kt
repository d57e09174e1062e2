/*
 * Wraps a request for recent merchants in a no-argument suspend function; it carries no request
 * body.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

internal class RecentMerchantsLambda(
    private val authCred: NetworkRepository.AuthCred,
    private val token: Token,
    private val authParameters: Pair<*, *>,
    private val repository: NetworkRepository,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // The call takes only the three credential fields and the Bearer-prefixed access token,
        // and its result is returned as Any?.
        return repository.service.recentMerchants(
            authCred.customerRef,
            authCred.userId,
            authCred.hash,
            "Bearer ${token.access_token}"
        )
    }
}
