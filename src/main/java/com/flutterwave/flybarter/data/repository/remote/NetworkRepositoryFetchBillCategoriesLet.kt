/*
 * Fetches bill categories using only the stored credentials and the token's access_token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

/**
 * Takes no other input, and the header text is "Bearer " joined to access_token.
 */
internal suspend inline fun NetworkRepository.fetchBillCategoriesLet(authCred: NetworkRepository.AuthCred,token: Token) =
    service.fetchBillCategories(
        authCred.customerRef,
        authCred.userId,
        authCred.hash,
        "Bearer ${token.access_token}")
