/*
 * Calls service.operateCard for the given card id and operation string, with AuthCred's identity
 * fields and a bearer built from token.access_token; both strings are passed on as given.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.operateCardLetLambda(
    authCred: NetworkRepository.AuthCred,
    token: Token, cardId: String, operation: String
) = service.operateCard(
    customerRef = authCred.customerRef,
    userId = authCred.userId,
    hash = authCred.hash,
    bearer = "Bearer ${token.access_token}",
    id = cardId,
    operation = operation
)
