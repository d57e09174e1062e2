/*
 * Asks the service to send an OTP after repeated login attempts. It passes only the identifier
 * body and AuthCred fields, with no bearer token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.IdentifierBody

internal suspend fun NetworkRepository.sendOtpToVerifyAfterMultipleLoginAttempt(
    authCred: NetworkRepository.AuthCred, identifierBody: IdentifierBody
) =
    service.run {
        sendOtpToVerifyAfterMultipleLoginAttempt(
            identifierBody, authCred.customerRef,
            authCred.userId, authCred.hash
        )

    }
