/*
 * Passes the id first, then authCred's customerRef, userId and hash and a "Bearer " token string,
 * to service.deleteBeneficiary.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.deleteBeneficiary(authCred: NetworkRepository.AuthCred, token: Token, id: String) = service.deleteBeneficiary(id, authCred.customerRef, authCred.userId, authCred.hash, "Bearer ${token.access_token}")
