/*
 * Forwards the auto-charge flag, the credential's customerRef, userId and hash, and a bearer
 * string built from the token to the service.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

internal suspend fun NetworkRepository.changeAutoChargeSettings(authCred: NetworkRepository.AuthCred, token: Token, autoCharge: Boolean) =
    service.changeDefaultChargeCardSettings(autoCharge, authCred.customerRef, authCred.userId, authCred.hash, "Bearer ${token.access_token}")
