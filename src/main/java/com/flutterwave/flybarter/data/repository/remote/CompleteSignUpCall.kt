/*
 * Sends sign-up details with the credential's customerRef, userId and hash to the service, without
 * any token or bearer string.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.CompleteSignUpDetails

internal suspend fun NetworkRepository.completeSignUp(authCred: NetworkRepository.AuthCred, details: CompleteSignUpDetails) =
    service.completeSignUp(details, authCred.customerRef, authCred.userId, authCred.hash)
