/*
 * Lists the banks for a currency, sending the same credentials and bearer header as the other
 * calls.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

/**
 * currency leads the positional arguments, and the return type is inferred from fetchBanks.
 */
internal suspend inline fun NetworkRepository.fetchBanksLet(authCred: NetworkRepository.AuthCred,token: Token,currency:String)  =
        service.fetchBanks(
                currency,
                authCred.customerRef,
                authCred.userId,
                authCred.hash,
                "Bearer ${token.access_token}")
