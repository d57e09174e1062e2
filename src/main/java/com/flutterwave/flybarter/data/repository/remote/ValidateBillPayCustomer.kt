/*
 * Checks a bill-payment customer by sending the product code, biller code and customer value, then
 * the AuthCred fields and a bearer header.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

internal suspend fun NetworkRepository.validateBillPayCustomer(
    authCred: NetworkRepository.AuthCred, token: Token,
    productCode: String,
    billerCode: String,
    customer: String
) =
    service.run {
        // All three leading arguments are Strings, so swapping productCode and billerCode would
        // still compile but send the wrong values.
        validateBillPaymentCustomer(
            productCode,
            billerCode,
            customer,
            authCred.customerRef,
            authCred.userId,
            authCred.hash,
            "Bearer ${token.access_token}"
        )
    }
