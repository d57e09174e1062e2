/*
 * Lists a merchant's events by merchant id, authenticated with just the credential fields and no
 * bearer header.
 */
package com.flutterwave.flybarter.data.repository.remote

suspend fun NetworkRepository.callFetchRaveMerchantEvents(
    authCred: NetworkRepository.AuthCred,
    merchantId: String
) = service.fetchRaveMerchantEvents(
    merchantId,
    authCred.customerRef,
    authCred.userId,
    authCred.hash
)
