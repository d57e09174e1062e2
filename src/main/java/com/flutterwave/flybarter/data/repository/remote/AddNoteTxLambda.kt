/*
 * Holds a transaction note request with credentials and token, and passes them to the service's
 * addNoteToTx when invoked, returning that suspend call's result unchanged.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.TxNoteRequest
import com.flutterwave.flybarter.data.model.responses.Token

internal class AddNoteTxLambda (private val authCred: NetworkRepository.AuthCred,
                                private val token: Token,
                                private val repository: NetworkRepository,
                                private val request: TxNoteRequest) {
    /**
     * The request is followed by customerRef, userId, hash and the "Bearer "-prefixed access
     * token.
     */
    suspend operator fun invoke() = repository.service.addNoteToTx(request,
        authCred.customerRef, authCred.userId, authCred.hash, "Bearer ${token.access_token}")
}
