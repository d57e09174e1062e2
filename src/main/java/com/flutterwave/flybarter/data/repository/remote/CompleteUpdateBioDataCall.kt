/*
 * Forwards a bio-data verification body, the three credential fields and a bearer string to the
 * service.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token
import com.flutterwave.flybarter.data.requests.CompleteVerifyBioDataBody

/**
 * The header value is "Bearer " followed by the token's access_token; whatever the service call
 * returns becomes this function's result.
 */
internal suspend fun NetworkRepository.completeUpdateBioData(authCred: NetworkRepository.AuthCred, token: Token, body: CompleteVerifyBioDataBody) =
    service.completeUpdateBioData(body, authCred.customerRef, authCred.userId, authCred.hash, "Bearer ${token.access_token}")
