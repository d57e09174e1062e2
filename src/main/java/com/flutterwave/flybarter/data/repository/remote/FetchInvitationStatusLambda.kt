/*
 * Checks invitation status by passing a contacts lookup body, credential fields and a bearer token
 * to the repository's fetchInviteStatus call.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.FindBarterContactsBody
import com.flutterwave.flybarter.data.model.responses.Token

suspend fun fetchInvitationStatusLambda(
  cred: NetworkRepository.AuthCred,
  token: Token,
  authParameters: Pair<*, *>,
  repository: NetworkRepository,
  body: FindBarterContactsBody
) = with(repository) {
  // An empty access_token still yields the string "Bearer " with nothing after it.
  service.fetchInviteStatus(
    body,
    cred.customerRef,
    cred.userId,
    cred.hash,
    "Bearer ${token.access_token}"
  )
}
