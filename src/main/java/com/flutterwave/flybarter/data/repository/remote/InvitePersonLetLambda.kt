/*
 * Sends an InviteRequest through service.invitePerson, with AuthCred's customer reference, user id
 * and hash and a bearer string built from the token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.InviteRequest
import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.invitePersonLetLambda(
    authCred: NetworkRepository.AuthCred,
    token: Token,
    inviteRequest: InviteRequest
) = service.invitePerson(
    customerRef = authCred.customerRef,
    userId = authCred.userId,
    hash = authCred.hash,
    bearer = "Bearer ${token.access_token}",
    body = inviteRequest
)
