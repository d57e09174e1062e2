/*
 * Packages one transfer-tags request as an object that runs when called, holding the stored
 * credentials and token it will send.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

/**
 * Calls [ApiService.fetchTransferTags] with the stored credentials and a bearer token.
 */
internal class FetchTransferTagsLambda(
    val authCred: NetworkRepository.AuthCred,
    val token: Token,
    val authParameters: Pair<*, *>,
    val repository: NetworkRepository
) {
    /**
     * Calling the instance like a function, as in lambda(), runs this request; each call sends it
     * again with the same stored values.
     */
    suspend operator fun invoke () = repository.service.fetchTransferTags(
        authCred.customerRef,
        authCred.userId,
        authCred.hash,
        "Bearer ${token.access_token}"
    )
}
