/*
 * Lists blocked contacts using only the stored credentials and a bearer header.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

/**
 * It is a suspend function, so it must be called from a coroutine or another suspend function.
 */
internal suspend inline fun NetworkRepository.fetchBlockedBarterContactsLet(authCred: NetworkRepository.AuthCred,token: Token) = service.fetchBlockedBarterContacts(
        authCred.customerRef,
        authCred.userId,
        authCred.hash,
        "Bearer ${token.access_token}")
