/*
 * Wraps payment to an mVisa merchant in a no-argument suspend function that makes its service call
 * only when invoked.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token
import com.flutterwave.flybarter.features.payWithmVisa.data.MvisaPayNewBody

internal class PayMVisaMerchantLambda(
    private val authCred: NetworkRepository.AuthCred,
    private val token: Token,
    private val authParameters: Pair<*, *>,
    private val repository: NetworkRepository,
    private val body: MvisaPayNewBody
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Passes the mVisa body first, then the three credential fields, then the access token
        // prefixed with "Bearer " as an authorization value; the result is returned as Any?.
        return repository.service.payMVisaMerchant(
            body,
            authCred.customerRef,
            authCred.userId,
            authCred.hash,
            "Bearer ${token.access_token}"
        )
    }
}
