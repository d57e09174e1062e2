/*
 * Holds a notification id with credentials and token, and passes them to the service's
 * cancelNotifsId when invoked, returning that call's result.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

internal class CancelNotifsIdLambda (private val authCred: NetworkRepository.AuthCred,
                                     private val token: Token,
                                     private val repository: NetworkRepository,
                                     private val id: String) {
    /**
     * The id string takes the place of a request body and comes first.
     */
    suspend operator fun invoke() = repository.service.cancelNotifsId(id,
        authCred.customerRef, authCred.userId, authCred.hash, "Bearer ${token.access_token}")
}
