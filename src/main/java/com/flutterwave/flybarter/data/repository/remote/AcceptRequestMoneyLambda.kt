/*
 * Holds a money-request acceptance body with credentials, token and repository, and sends them to
 * acceptRequestMoneyComplete only when invoked, so the call can be built now and run later.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.AcceptRequestMoneyCompleteBody
import com.flutterwave.flybarter.data.model.responses.Token

internal class AcceptRequestMoneyLambda (private val authCred: NetworkRepository.AuthCred,
                                         private val token: Token,
                                         private val repository: NetworkRepository,
                                         private val body: AcceptRequestMoneyCompleteBody) {
    /**
     * The arguments go in a fixed order: body, customerRef, userId, hash, then "Bearer " plus the
     * token's access_token, read when the call runs.
     */
    suspend operator fun invoke() = repository.service.acceptRequestMoneyComplete(body,
        authCred.customerRef, authCred.userId, authCred.hash, "Bearer ${token.access_token}")
}
