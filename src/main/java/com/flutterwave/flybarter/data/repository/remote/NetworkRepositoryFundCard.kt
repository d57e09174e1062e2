/*
 * Sends a FundCardBody to service.fundCard with the credential fields and a bearer header. Any
 * failure from that call reaches the caller unchanged.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.FundCardBody
import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.fundCard(
    authCred: NetworkRepository.AuthCred,
    token: Token,
    body: FundCardBody
) =
    service.fundCard(
        body,
        authCred.customerRef,
        authCred.userId,
        authCred.hash,
        "Bearer " + token.access_token
    )
