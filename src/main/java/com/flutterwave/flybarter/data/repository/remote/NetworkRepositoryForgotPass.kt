/*
 * Starts the forgotten-password request by passing on the body and the credential fields. Unlike
 * the calls that take a token, it builds no bearer string.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.ForgotPassRequestBody

suspend fun NetworkRepository.forgotPass(
    authCred: NetworkRepository.AuthCred,
    body: ForgotPassRequestBody
) =
    service.forgotPass(
        body,
        authCred.customerRef,
        authCred.userId,
        authCred.hash
    )
