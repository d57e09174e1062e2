/*
 * Fetches attendance statistics and ticket types for one event using only the credential fields,
 * with no bearer token sent.
 */
package com.flutterwave.flybarter.data.repository.remote

suspend fun NetworkRepository.eventAttendanceStatAndTicketTypeWithAuth(
    authCred: NetworkRepository.AuthCred,
    eventId: String,
) = service.getEventAttendanceStatAndTicketType(
    eventId,
    authCred.customerRef,
    authCred.userId,
    authCred.hash,
)
