/*
 * Requests a new OTP through repository.service.resendOtp, passing the body with customerRef,
 * userId and hash and no access token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.OtpResendBody

suspend fun resendOtpCall(
    repository: NetworkRepository,
    authCred: NetworkRepository.AuthCred,
    body: OtpResendBody
) = repository.service.resendOtp(
    body,
    authCred.customerRef,
    authCred.userId,
    authCred.hash
)
