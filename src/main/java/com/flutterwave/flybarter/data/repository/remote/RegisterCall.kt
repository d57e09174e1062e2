/*
 * Submits a sign-up body through repository.service.signUp with customerRef, userId and hash, and
 * attaches no access token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.SignUpBody

suspend fun registerCall(
    repository: NetworkRepository,
    authCred: NetworkRepository.AuthCred,
    body: SignUpBody
) = repository.service.signUp(
    body,
    authCred.customerRef,
    authCred.userId,
    authCred.hash
)
