/*
 * Resolves a bank account by sending an AccountResolveRequest to
 * repository.service.resolveBankAccount together with the credential fields and a Bearer token
 * string.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.AccountResolveRequest
import com.flutterwave.flybarter.data.model.responses.Token

/**
 * The suspend function returns whatever resolveBankAccount returns, unchanged.
 */
suspend fun resolveAccountCall(
    repository: NetworkRepository,
    authCred: NetworkRepository.AuthCred,
    token: Token,
    request: AccountResolveRequest
) = repository.service.resolveBankAccount(
    request,
    authCred.customerRef,
    authCred.userId,
    authCred.hash,
    "Bearer ${token.access_token}"
)
