/*
 * Fetches the initial funding amount for onboarding in one country, using the same credential
 * fields and bearer header as the other token-based calls.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

/**
 * The country goes first in the service call, before the credential fields and the header,
 * matching the order the service method takes.
 */
suspend fun NetworkRepository.callFetchOnboardingInitialFundingAmount(
    authCred: NetworkRepository.AuthCred,
    token: Token,
    authParameters: Any?,
    country: String
) =
    service.fetchOnboardingInitialFundingAmount(
        country,
        authCred.customerRef,
        authCred.userId,
        authCred.hash,
        "Bearer ${token.access_token}"
    )
