/*
 * Packages one recent-bill-payments request as an object that runs when called, holding the stored
 * credentials and token it will send.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

/**
 * Calls [ApiService.fetchRecentBillPayments] with the stored credentials and a bearer token.
 */
internal class FetchRecentBillPaymentsLambda(
    val authCred: NetworkRepository.AuthCred,
    val token: Token,
    val authParameters: Pair<*, *>,
    val repository: NetworkRepository
) {
    /**
     * Arguments are positional, so their order must match the service method; an access_token of
     * abc gives the header Bearer abc.
     */
    suspend operator fun invoke () = repository.service.fetchRecentBillPayments(
        authCred.customerRef,
        authCred.userId,
        authCred.hash,
        "Bearer ${token.access_token}"
    )
}
