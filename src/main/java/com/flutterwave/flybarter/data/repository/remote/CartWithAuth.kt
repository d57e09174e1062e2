/*
 * Requests the cart from the service with the credential fields and the access token formatted as
 * a bearer authorization value.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.cartWithAuth(
    authCred: NetworkRepository.AuthCred,
    token: Token,
) = service.getCart(authCred.customerRef, authCred.userId, authCred.hash, "Bearer ${token.access_token}")
