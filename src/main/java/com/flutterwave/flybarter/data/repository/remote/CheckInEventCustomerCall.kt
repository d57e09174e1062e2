/*
 * Passes an event check-in body and the credential's customerRef, userId and hash to the service,
 * with no token or bearer string.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.features.rave.alpha.data.checkIn.RaveEventCheckInBody

internal suspend fun NetworkRepository.checkInEventCustomer(authCred: NetworkRepository.AuthCred, body: RaveEventCheckInBody) =
    service.checkInEventCustomer(body, authCred.customerRef, authCred.userId, authCred.hash)
