/*
 * Calls service.login with AuthCred's identity fields and the login body; no token or bearer value
 * is sent.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.LoginBody

suspend fun NetworkRepository.loginLetLambda(
    authCred: NetworkRepository.AuthCred,
    loginBody: LoginBody
) = service.login(
    customerRef = authCred.customerRef,
    userId = authCred.userId,
    hash = authCred.hash,
    body = loginBody
)
