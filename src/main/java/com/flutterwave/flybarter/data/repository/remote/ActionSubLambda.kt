/*
 * Holds a subscription action request with credentials and token, and sends it through the
 * repository's service to actionSub when the instance is invoked as a suspend function.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.SubActionRequest
import com.flutterwave.flybarter.data.model.responses.Token

internal class ActionSubLambda (private val authCred: NetworkRepository.AuthCred,
                                private val token: Token,
                                private val repository: NetworkRepository,
                                private val request: SubActionRequest) {
    /**
     * The credentials follow the request in this order, ending with the bearer header built from
     * the token's access_token.
     */
    suspend operator fun invoke() = repository.service.actionSub(request,
            authCred.customerRef, authCred.userId, authCred.hash, "Bearer ${token.access_token}")
}
