package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.ProfileData
import com.flutterwave.flybarter.data.model.responses.Token

/**
 * The whole list goes out as the request body.
 */
suspend fun NetworkRepository.updateProfileBatchCall(
    cred: NetworkRepository.AuthCred,
    token: Token,
    body: List<ProfileData>
) = service.updateProfileBatch(
    body,
    cred.customerRef,
    cred.userId,
    cred.hash,
    "Bearer " + token.access_token
)
