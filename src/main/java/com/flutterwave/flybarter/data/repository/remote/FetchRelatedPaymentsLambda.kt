/*
 * Packages one related-payments request as an object that runs when called; it keeps the request
 * body and credentials from construction and sends them as given.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.TxDetailRequestBody
import com.flutterwave.flybarter.data.model.responses.Token

/**
 * Calls [ApiService.fetchRelatedPayments] with the request body, the stored credentials
 * and a bearer token.
 */
internal class FetchRelatedPaymentsLambda(
    val authCred: NetworkRepository.AuthCred,
    val token: Token,
    val authParameters: Pair<*, *>,
    val repository: NetworkRepository,
    val body: TxDetailRequestBody
) {
    /**
     * Arguments go in order: body, customer ref, user id, hash, then the Bearer header, matching
     * the service method's parameter order.
     */
    suspend operator fun invoke () = repository.service.fetchRelatedPayments(
        body,
        authCred.customerRef,
        authCred.userId,
        authCred.hash,
        "Bearer ${token.access_token}"
    )
}
