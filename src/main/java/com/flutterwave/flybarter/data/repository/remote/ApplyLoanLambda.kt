/*
 * Holds a loan request with credentials and token, and submits it through the service's loanApply
 * when invoked, returning that suspend call's result.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.LoanRequest
import com.flutterwave.flybarter.data.model.responses.Token

internal class ApplyLoanLambda (private val authCred: NetworkRepository.AuthCred,
                                private val token: Token,
                                private val repository: NetworkRepository,
                                private val request: LoanRequest) {
    /**
     * The argument order is request, customerRef, userId, hash, then the bearer string built from
     * the token.
     */
    suspend operator fun invoke() = repository.service.loanApply(request,
        authCred.customerRef, authCred.userId, authCred.hash, "Bearer ${token.access_token}")
}
