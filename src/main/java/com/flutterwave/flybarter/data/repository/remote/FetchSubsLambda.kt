package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.TxRequestBody
import com.flutterwave.flybarter.data.model.responses.Token

/**
 * Calls [ApiService.fetchSubs] with the request body, the stored credentials
 * and a bearer token.
 */
internal class FetchSubsLambda(
    val authCred: NetworkRepository.AuthCred,
    val token: Token,
    val authParameters: Pair<*, *>,
    val repository: NetworkRepository,
    val body: TxRequestBody
) {
    /**
     * Each call sends the body plus the three credential fields in this fixed order. The bearer
     * string is rebuilt every call.
     */
    suspend operator fun invoke () = repository.service.fetchSubs(
        body,
        authCred.customerRef,
        authCred.userId,
        authCred.hash,
        "Bearer ${token.access_token}"
    )
}
