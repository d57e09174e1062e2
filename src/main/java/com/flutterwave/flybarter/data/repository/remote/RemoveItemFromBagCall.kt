/*
 * Removes an item from the bag through repository.service.removeFromBag, sending the credential
 * fields and a Bearer string built from token.access_token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.AddToBagRequestBody
import com.flutterwave.flybarter.data.model.responses.Token

/**
 * The item is described by an AddToBagRequestBody, the same body type that adding uses.
 */
suspend fun removeItemFromBagCall(
    repository: NetworkRepository,
    authCred: NetworkRepository.AuthCred,
    token: Token,
    addToBagRequest: AddToBagRequestBody
) = repository.service.removeFromBag(
    addToBagRequest,
    authCred.customerRef,
    authCred.userId,
    authCred.hash,
    "Bearer ${token.access_token}"
)
