/*
 * Sends an OTP confirmation body to validateAccountSignUpv2 with the credential fields only; no
 * access token is passed.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.RegisterOtpConfirmBody

suspend fun NetworkRepository.validateAccountSignUpv2Call(cred: NetworkRepository.AuthCred, body : RegisterOtpConfirmBody) =
    service.validateAccountSignUpv2(body,cred.customerRef, cred.userId, cred.hash)
