/*
 * Pages through checked-in users of an event, filtered by name and email, with only the credential
 * fields for authentication.
 */
package com.flutterwave.flybarter.data.repository.remote

/**
 * No token is taken, so no bearer header is sent, and the paging values go straight to the
 * service.
 */
suspend fun NetworkRepository.callFetchRaveEventCheckedInUsers(
    authCred: NetworkRepository.AuthCred,
    eventId: String,
    name: String,
    email: String,
    page: Int,
    pageSize: Int
) =
    service.fetchRaveEventCheckedInUsers(
        eventId, name, email, page, pageSize,
        authCred.customerRef, authCred.userId, authCred.hash
    )
