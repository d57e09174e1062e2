/*
 * Fetches the branches of one bank code, forwarding the credentials and a bearer token header to
 * the service.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

/**
 * The arguments are positional, so bankCode must stay first, ahead of customerRef.
 */
internal suspend inline fun NetworkRepository.fetchBankBranchesLet(authCred: NetworkRepository.AuthCred,token: Token,bankCode:String) =
    service.fetchBankBranches(
            bankCode,
            authCred.customerRef,
            authCred.userId,
            authCred.hash,
            "Bearer ${token.access_token}")
