/*
 * Finishes the forgotten-password flow by passing a ForgotPassCompleteBody and the three
 * credential fields, again with no bearer token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.ForgotPassCompleteBody

suspend fun NetworkRepository.forgotPassComplete(
    authCred: NetworkRepository.AuthCred,
    body: ForgotPassCompleteBody
) =
    service.forgotPassComplete(
        body,
        authCred.customerRef,
        authCred.userId,
        authCred.hash
    )
