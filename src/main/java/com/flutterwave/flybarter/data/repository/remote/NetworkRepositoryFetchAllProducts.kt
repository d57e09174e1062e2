/*
 * Bodyless call to service.fetchAllProducts with customerRef, userId, hash and the "Bearer
 * "-prefixed access token; returns the service's result.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.fetchAllProducts(authCred: NetworkRepository.AuthCred, token: Token) = service.fetchAllProducts(authCred.customerRef, authCred.userId, authCred.hash, "Bearer ${token.access_token}")
