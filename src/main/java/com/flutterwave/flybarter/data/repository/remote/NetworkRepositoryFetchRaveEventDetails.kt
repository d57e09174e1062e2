/*
 * Fetches one event's details by id, sending only the three credential fields and no bearer
 * header.
 */
package com.flutterwave.flybarter.data.repository.remote

suspend fun NetworkRepository.callFetchRaveEventDetails(
    authCred: NetworkRepository.AuthCred,
    eventId: String
) = service.fetchRaveMerchantEventDetails(
    eventId,
    authCred.customerRef,
    authCred.userId,
    authCred.hash
)
