/*
 * Fetches the transaction history with one blocked contact, identified by id, using the
 * credentials and bearer header.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

/**
 * id comes before the credential arguments in the positional order.
 */
internal suspend inline fun NetworkRepository.fetchBlockedBarterContactTxHistoryLet(authCred: NetworkRepository.AuthCred,token: Token,id: String) = service.fetchBlockedBarterContactTxHistory(
        id,
        authCred.customerRef,
        authCred.userId,
        authCred.hash,
        "Bearer ${token.access_token}")
