/*
 * Sends a FindBarterContactsBody to the service's getBarterContacts call. The body goes first,
 * then the three credential fields, then the bearer header.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.FindBarterContactsBody
import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.findBarterContacts(
    authCred: NetworkRepository.AuthCred,
    token: Token,
    body: FindBarterContactsBody
) =
    service.getBarterContacts(
        body,
        authCred.customerRef,
        authCred.userId,
        authCred.hash,
        "Bearer " + token.access_token
    )
