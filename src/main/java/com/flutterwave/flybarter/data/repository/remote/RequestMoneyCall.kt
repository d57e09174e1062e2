/*
 * Forwards a money request body to repository.service.requestMoney along with customerRef, userId,
 * hash and a Bearer string taken from token.access_token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.RequestMoneyBody
import com.flutterwave.flybarter.data.model.responses.Token

suspend fun requestMoneyCall(
    repository: NetworkRepository,
    authCred: NetworkRepository.AuthCred,
    token: Token,
    body: RequestMoneyBody
) = repository.service.requestMoney(
    body,
    authCred.customerRef,
    authCred.userId,
    authCred.hash,
    "Bearer ${token.access_token}"
)
