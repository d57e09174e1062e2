/*
 * Passes a login body and the credential fields to the service's userCheck; no access token is
 * sent.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.LoginBody

suspend fun NetworkRepository.userCheckCall(
    cred: NetworkRepository.AuthCred,
    body: LoginBody
) = service.userCheck(body, cred.customerRef, cred.userId, cred.hash)
