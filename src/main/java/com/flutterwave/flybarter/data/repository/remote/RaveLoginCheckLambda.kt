/*
 * Wraps a login check in a no-argument suspend function; unlike its sibling calls, it takes no
 * token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.RaveLoginBody

internal class RaveLoginCheckLambda(
    private val authCred: NetworkRepository.AuthCred,
    private val repository: NetworkRepository,
    private val body: RaveLoginBody
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Sends only the body plus customer reference, user ID and hash; no Bearer value is
        // passed.
        return repository.service.raveLoginCheck(
            body,
            authCred.customerRef,
            authCred.userId,
            authCred.hash
        )
    }
}
