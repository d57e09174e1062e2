/*
 * Asks the service about loan eligibility for an amount, sending the credential fields and a
 * bearer string built from the token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

/**
 * amountInMinor stays a String and goes through as given, with no parsing here.
 */
internal suspend fun NetworkRepository.checkLoanEligibility(
    authCred: NetworkRepository.AuthCred,
    token: Token,
    amountInMinor: String
) = service.checkLoanEligibility(
    amountInMinor,
    authCred.customerRef,
    authCred.userId,
    authCred.hash,
    "Bearer ${token.access_token}"
)
