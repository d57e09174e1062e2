/*
 * Passes a MigrateCardRequestBody to service.migrateCard with AuthCred's identity fields and the
 * bearer token; the arguments are named, so listing body first does not change the call.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.MigrateCardRequestBody
import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.migrateCardLetLambda(
    authCred: NetworkRepository.AuthCred,
    token: Token, body: MigrateCardRequestBody
) = service.migrateCard(
        body = body,
        customerRef = authCred.customerRef,
        userId = authCred.userId,
        hash = authCred.hash,
        bearer = "Bearer ${token.access_token}"
)
