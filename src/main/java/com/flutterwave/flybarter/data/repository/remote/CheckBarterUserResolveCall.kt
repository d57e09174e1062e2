/*
 * Sends a people-resolve request with the credential fields and a bearer string to the service,
 * returning its result unchanged.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.PeopleResolveRequest
import com.flutterwave.flybarter.data.model.responses.Token

internal suspend fun NetworkRepository.checkBarterUserResolve(authCred: NetworkRepository.AuthCred, token: Token, request: PeopleResolveRequest) =
    service.checkBarterUserResolve(request, authCred.customerRef, authCred.userId, authCred.hash, "Bearer ${token.access_token}")
