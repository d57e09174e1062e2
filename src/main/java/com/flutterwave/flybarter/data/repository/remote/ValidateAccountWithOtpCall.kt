/*
 * Forwards an OTP confirmation body to the service's validateAccountForReg with the credential
 * fields; no token is sent.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.RegisterOtpConfirmBody

suspend fun NetworkRepository.validateAccountWithOtpCall(cred: NetworkRepository.AuthCred, body : RegisterOtpConfirmBody) =
    service.validateAccountForReg(body,cred.customerRef, cred.userId, cred.hash)
