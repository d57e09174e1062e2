/*
 * Fetches the input form for one bill product through fetchProductForm, with the credentials and
 * bearer header.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

/**
 * productId is passed first, ahead of customerRef.
 */
internal suspend inline fun NetworkRepository.fetchBillProductFieldsLet(authCred: NetworkRepository.AuthCred,token: Token,productId:String) =
        service.fetchProductForm(
                productId,
                authCred.customerRef,
                authCred.userId,
                authCred.hash,
                "Bearer ${token.access_token}")
