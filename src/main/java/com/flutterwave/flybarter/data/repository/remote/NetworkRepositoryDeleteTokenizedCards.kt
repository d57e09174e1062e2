/*
 * Sends a DeleteCardBody rather than a bare id to service.deleteTokenizedCards, along with
 * authCred's customerRef, userId and hash and the access token prefixed "Bearer ".
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.DeleteCardBody
import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.deleteTokenizedCards(authCred: NetworkRepository.AuthCred, token: Token, deleteCardBody: DeleteCardBody) = service.deleteTokenizedCards(deleteCardBody, authCred.customerRef, authCred.userId, authCred.hash, "Bearer ${token.access_token}")
