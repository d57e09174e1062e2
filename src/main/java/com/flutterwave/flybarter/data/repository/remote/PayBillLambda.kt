/*
 * Wraps one bill-payment request in a no-argument suspend function, so the network call happens
 * only when the object is invoked.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.BillPayBody
import com.flutterwave.flybarter.data.model.responses.Token

internal class PayBillLambda(
    private val authCred: NetworkRepository.AuthCred,
    private val token: Token,
    private val authParameters: Pair<*, *>,
    private val repository: NetworkRepository,
    private val body: BillPayBody
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Sends the body, then the customer reference, user ID and hash from the credentials, then
        // the token as a Bearer value, and returns whatever the service gives back, untyped.
        return repository.service.payBill(
            body,
            authCred.customerRef,
            authCred.userId,
            authCred.hash,
            "Bearer ${token.access_token}"
        )
    }
}
