package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.TxRequestBody
import com.flutterwave.flybarter.data.model.responses.Token

/**
 * Calls [ApiService.fetchTx] with the request body, the stored credentials and a bearer token.
 */
internal class FetchTxLambda(
    val authCred: NetworkRepository.AuthCred,
    val token: Token,
    val authParameters: Pair<*, *>,
    val repository: NetworkRepository,
    val body: TxRequestBody
) {
    /**
     * The body comes before the credentials, and the bearer header closes the list. Reordering
     * these positional arguments sends mismatched fields.
     */
    suspend operator fun invoke () = repository.service.fetchTx(
        body,
        authCred.customerRef,
        authCred.userId,
        authCred.hash,
        "Bearer ${token.access_token}"
    )
}
