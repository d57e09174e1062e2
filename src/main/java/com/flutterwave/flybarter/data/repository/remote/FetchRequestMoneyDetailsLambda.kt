package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

/**
 * Calls [ApiService.fetchRequestMoneyDetails] with the request id, the stored credentials
 * and a bearer token.
 */
internal class FetchRequestMoneyDetailsLambda(
    val authCred: NetworkRepository.AuthCred,
    val token: Token,
    val authParameters: Pair<*, *>,
    val repository: NetworkRepository,
    val id: String
) {
    /**
     * The request id leads. The header reads token.access_token when invoke runs, not when this
     * object is built.
     */
    suspend operator fun invoke () = repository.service.fetchRequestMoneyDetails(
        id,
        authCred.customerRef,
        authCred.userId,
        authCred.hash,
        "Bearer ${token.access_token}"
    )
}
