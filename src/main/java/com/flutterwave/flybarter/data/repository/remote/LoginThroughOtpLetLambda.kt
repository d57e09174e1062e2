/*
 * Calls service.loginThroughOtp with AuthCred's customer reference, user id and hash plus the
 * login body, without any bearer token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.LoginBody

suspend fun NetworkRepository.loginThroughOtpLetLambda(
    authCred: NetworkRepository.AuthCred,
    loginBody: LoginBody
) = service.loginThroughOtp(
    customerRef = authCred.customerRef,
    userId = authCred.userId,
    hash = authCred.hash,
    body = loginBody
)
