/*
 * Passes a plan subscription body to the service, then the credential fields customerRef, userId
 * and hash, then the access token prefixed with "Bearer ".
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.SubscribePlanPayLoad
import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.subscribeToBarterPlansCall(
    cred: NetworkRepository.AuthCred,
    token: Token,
    body: SubscribePlanPayLoad
) = service.subscribeToBarterPlans(
    body,
    cred.customerRef,
    cred.userId,
    cred.hash,
    "Bearer " + token.access_token
)
