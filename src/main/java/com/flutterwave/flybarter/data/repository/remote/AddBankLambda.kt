/*
 * Holds a bank-adding request with credentials and token, and calls the repository service's
 * addBank with them when invoked, returning whatever that suspend call returns.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.AddBankRequest
import com.flutterwave.flybarter.data.model.responses.Token

internal class AddBankLambda (private val authCred: NetworkRepository.AuthCred,
                              private val token: Token,
                              private val repository: NetworkRepository,
                              private val request: AddBankRequest) {
    /**
     * The request comes first, then customerRef, userId, hash and the "Bearer "-prefixed access
     * token, matching addBank's parameter order.
     */
    suspend operator fun invoke() = repository.service
        .addBank(request, authCred.customerRef,
            authCred.userId, authCred.hash, "Bearer ${token.access_token}")
}
