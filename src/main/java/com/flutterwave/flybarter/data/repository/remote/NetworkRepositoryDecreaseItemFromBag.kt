/*
 * Reuses the add-to-bag request type for the decrease call: the body goes to
 * service.decreaseItemFromBag ahead of customerRef, userId, hash and the "Bearer "-prefixed access
 * token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.AddToBagRequestBody
import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.decreaseItemFromBag(authCred: NetworkRepository.AuthCred, token: Token, addToBagRequest: AddToBagRequestBody) = service.decreaseItemFromBag(addToBagRequest, authCred.customerRef, authCred.userId, authCred.hash, "Bearer ${token.access_token}")
