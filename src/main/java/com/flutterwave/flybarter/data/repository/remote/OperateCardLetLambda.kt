package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

/**
 * Sends no body. cardId and operation are passed as they are, with no checks here.
 */
suspend fun NetworkRepository.operateCardLetLambda(
    authCred: NetworkRepository.AuthCred,
    token: Token, cardId: String, operation: String
) = service.operateCard(
    customer_id = authCred.customerRef,
    key_id = authCred.userId,
    hash_digest = authCred.hash,
    Authorization = "Bearer ${token.access_token}",
    card_id = cardId,
    operation = operation
)
