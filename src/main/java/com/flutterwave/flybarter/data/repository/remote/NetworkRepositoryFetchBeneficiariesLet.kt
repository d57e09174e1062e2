/*
 * Fetches saved beneficiaries of one kind, sending the credentials, a bearer header and a type
 * constant.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.BENEFICIARY_TYPE_INTERNATIONAL
import com.flutterwave.flybarter.data.model.responses.BENEFICIARY_TYPE_LOCAL
import com.flutterwave.flybarter.data.model.responses.Token

/**
 * isLocal picks the last argument: true sends BENEFICIARY_TYPE_LOCAL and false sends
 * BENEFICIARY_TYPE_INTERNATIONAL.
 */
internal suspend inline fun NetworkRepository.fetchBeneficiariesLet(authCred: NetworkRepository.AuthCred,token: Token,isLocal:Boolean) =
    service.fetchBeneficiaries(
        authCred.customerRef,
        authCred.userId,
        authCred.hash,
        "Bearer ${token.access_token}",
        if (isLocal) BENEFICIARY_TYPE_LOCAL else BENEFICIARY_TYPE_INTERNATIONAL
    )
