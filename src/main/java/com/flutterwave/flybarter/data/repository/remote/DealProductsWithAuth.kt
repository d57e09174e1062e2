/*
 * Fetches one page of deal products, passing page and size through unchanged after the credentials
 * and bearer token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.dealProductsWithAuth(
    authCred: NetworkRepository.AuthCred,
    token: Token,
    page: Int,
    size: Int,
) = service.getDealProducts(authCred.customerRef, authCred.userId, authCred.hash, "Bearer ${token.access_token}", page, size)
