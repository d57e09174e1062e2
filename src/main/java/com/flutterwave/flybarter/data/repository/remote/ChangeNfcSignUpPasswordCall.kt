/*
 * Sends a password-change body and the three credential fields to the service; this call takes no
 * token and passes no bearer string.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.SignUpChangePasswordBody

internal suspend fun NetworkRepository.changeNfcSignUpPassword(authCred: NetworkRepository.AuthCred, body: SignUpChangePasswordBody) =
    service.changeNfcSignUpPassword(body, authCred.customerRef, authCred.userId, authCred.hash)
