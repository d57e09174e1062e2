/*
 * Fetches the leader board by forwarding the caller's credentials and token to the service.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

/**
 * The authorization header is "Bearer " followed by the token's access_token.
 */
internal suspend inline fun NetworkRepository.fetchAmbassadorLeaderBoardLet(authCred: NetworkRepository.AuthCred,token: Token) =
    service.getLeaderBoard(
            authCred.customerRef,
            authCred.userId,
            authCred.hash,
    "Bearer ${token.access_token}"
    )
