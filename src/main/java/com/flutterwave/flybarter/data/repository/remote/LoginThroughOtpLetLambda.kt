package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.LoginBody

/**
 * Like loginLetLambda, this sends no Authorization header, only the credential headers and the
 * body.
 */
suspend fun NetworkRepository.loginThroughOtpLetLambda(
    authCred: NetworkRepository.AuthCred,
    loginBody: LoginBody
) = service.loginThroughOtp(
    customer_id = authCred.customerRef,
    key_id = authCred.userId,
    hash_digest = authCred.hash,
    body = loginBody
)
