package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.TxRequestBody
import com.flutterwave.flybarter.data.model.responses.Token

/**
 * Calls [ApiService.fetchTx2] with the request body, the stored credentials and a bearer token.
 */
internal class FetchTx2Lambda(
    val authCred: NetworkRepository.AuthCred,
    val token: Token,
    val authParameters: Pair<*, *>,
    val repository: NetworkRepository,
    val body: TxRequestBody
) {
    /**
     * Mirrors FetchTxLambda's argument order but targets fetchTx2. Body, customer ref, user id and
     * hash precede the bearer header.
     */
    suspend operator fun invoke () = repository.service.fetchTx2(
        body,
        authCred.customerRef,
        authCred.userId,
        authCred.hash,
        "Bearer ${token.access_token}"
    )
}
