package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.NewDeviceLoginBody

/**
 * No Token is taken here, so the call sends only the three credential headers.
 */
suspend fun NetworkRepository.newDeviceLoginLetLambda(
    authCred: NetworkRepository.AuthCred,
    newDeviceLoginBody: NewDeviceLoginBody
) = service.newDeviceLogin(
    customer_id = authCred.customerRef,
    key_id = authCred.userId,
    hash_digest = authCred.hash,
    body = newDeviceLoginBody
)
