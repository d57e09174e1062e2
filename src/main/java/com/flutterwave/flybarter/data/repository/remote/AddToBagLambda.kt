/*
 * Holds an add-to-bag body with credentials and token, and calls the service's addToBag with them
 * when invoked, so creating the instance and sending the call are separate steps.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.AddToBagRequestBody
import com.flutterwave.flybarter.data.model.responses.Token

internal class AddToBagLambda (private val authCred: NetworkRepository.AuthCred,
                               private val token: Token,
                               private val repository: NetworkRepository,
                               private val body: AddToBagRequestBody) {
    /**
     * The body goes first, then the credential fields and the bearer header taken from
     * token.access_token.
     */
    suspend operator fun invoke() = repository.service.addToBag(body, authCred.customerRef,
        authCred.userId, authCred.hash, "Bearer ${token.access_token}")
}
