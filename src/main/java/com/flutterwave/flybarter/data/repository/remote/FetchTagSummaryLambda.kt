/*
 * Packages one tag-summary request as an object that runs when called, holding the stored
 * credentials and token it will send.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

/**
 * Calls [ApiService.fetchTagSummary] with the stored credentials and a bearer token.
 */
internal class FetchTagSummaryLambda(
    val authCred: NetworkRepository.AuthCred,
    val token: Token,
    val authParameters: Pair<*, *>,
    val repository: NetworkRepository
) {
    /**
     * The result type is whatever the service method returns; the header puts Bearer before the
     * raw access token.
     */
    suspend operator fun invoke () = repository.service.fetchTagSummary(
        authCred.customerRef,
        authCred.userId,
        authCred.hash,
        "Bearer ${token.access_token}"
    )
}
