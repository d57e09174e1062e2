/*
 * Requests the fee for a bill by posting a FetchBillFeeBody along with the credentials and bearer
 * header.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.FetchBillFeeBody
import com.flutterwave.flybarter.data.model.responses.Token

/**
 * body is passed first and unchanged, and the shape of the fee response comes from fetchBillFee's
 * return type.
 */
internal suspend inline fun NetworkRepository.fetchBillFeeLet(
        authCred: NetworkRepository.AuthCred,
        token: Token,
        body: FetchBillFeeBody
)  =
        service.fetchBillFee(
                body,
                authCred.customerRef,
                authCred.userId,
                authCred.hash,
                "Bearer ${token.access_token}")
