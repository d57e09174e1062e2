/*
 * Takes no body: only authCred's three fields and the "Bearer " access token reach
 * service.downgradeBarterPlan, whose result is returned.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.downgradeBarterPlan(authCred: NetworkRepository.AuthCred, token: Token) = service.downgradeBarterPlan(authCred.customerRef, authCred.userId, authCred.hash, "Bearer ${token.access_token}")
