/*
 * Wraps payment for a shopping cart in a no-argument suspend function; the cart response passed in
 * is sent back to the service as the request body.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.CartResponse
import com.flutterwave.flybarter.data.model.responses.Token

internal class PayForShoppingCartProductsLambda(
    private val authCred: NetworkRepository.AuthCred,
    private val token: Token,
    private val authParameters: Pair<*, *>,
    private val repository: NetworkRepository,
    private val cartResponse: CartResponse
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Argument order is fixed: cart, customer reference, user ID, hash, then the
        // Bearer-prefixed access token, read from the token when invoked.
        return repository.service.payForShoppingCartProducts(
            cartResponse,
            authCred.customerRef,
            authCred.userId,
            authCred.hash,
            "Bearer ${token.access_token}"
        )
    }
}
