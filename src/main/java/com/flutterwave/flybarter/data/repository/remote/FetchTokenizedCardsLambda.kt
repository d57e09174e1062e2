/*
 * Packages one tokenized-cards request as an object that runs when called, holding the stored
 * credentials and token it will send.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

/**
 * Calls [ApiService.fetchTokenizedCards] with the stored credentials and a bearer token.
 */
internal class FetchTokenizedCardsLambda(
    val authCred: NetworkRepository.AuthCred,
    val token: Token,
    val authParameters: Pair<*, *>,
    val repository: NetworkRepository
) {
    /**
     * This is a suspend function, so it must run inside a coroutine; credentials go in order as
     * customer ref, user id and hash.
     */
    suspend operator fun invoke () = repository.service.fetchTokenizedCards(
        authCred.customerRef,
        authCred.userId,
        authCred.hash,
        "Bearer ${token.access_token}"
    )
}
