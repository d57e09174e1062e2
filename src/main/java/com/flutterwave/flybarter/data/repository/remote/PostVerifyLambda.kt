/*
 * Wraps a post-verify request in a no-argument suspend function that makes its service call only
 * when invoked.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.PostVerifyRequest
import com.flutterwave.flybarter.data.model.responses.Token

internal class PostVerifyLambda(
    private val authCred: NetworkRepository.AuthCred,
    private val token: Token,
    private val authParameters: Pair<*, *>,
    private val repository: NetworkRepository,
    private val request: PostVerifyRequest
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Sends the request with the customer reference, user ID and hash, and a Bearer
        // authorization string built from the token's access token at call time; the service's
        // result is returned untyped.
        return repository.service.postVerify(
            request,
            authCred.customerRef,
            authCred.userId,
            authCred.hash,
            "Bearer ${token.access_token}"
        )
    }
}
