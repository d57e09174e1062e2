/*
 * Calls service.newDeviceLogin with AuthCred's customer reference, user id and hash and the
 * new-device login body; unlike the token-taking calls, it sends no bearer value.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.NewDeviceLoginBody

suspend fun NetworkRepository.newDeviceLoginLetLambda(
    authCred: NetworkRepository.AuthCred,
    newDeviceLoginBody: NewDeviceLoginBody
) = service.newDeviceLogin(
    customerRef = authCred.customerRef,
    userId = authCred.userId,
    hash = authCred.hash,
    body = newDeviceLoginBody
)
