/*
 * Looks up bill beneficiaries for a pair of biller and product codes through
 * service.getBillsBeneficiaries.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

/**
 * billerCode comes before productCode in the call, so swapping them here would query the wrong
 * pair.
 */
suspend fun NetworkRepository.getBillerBeneficiary(
    authCred: NetworkRepository.AuthCred,
    token: Token,
    billerCode: String,
    productCode: String
) = service.getBillsBeneficiaries(
    billerCode,
    productCode,
    authCred.customerRef,
    authCred.userId,
    authCred.hash,
    "Bearer " + token.access_token
)
