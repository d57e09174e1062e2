/*
 * Sends a referral-resolve request by handing the body and the caller's customerRef, userId and
 * hash to repository.service.referralResolve.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.ReferralResolveRequest

suspend fun referralResolveCall(
    repository: NetworkRepository,
    authCred: NetworkRepository.AuthCred,
    body: ReferralResolveRequest
) = repository.service.referralResolve(
    body,
    authCred.customerRef,
    authCred.userId,
    authCred.hash
)
