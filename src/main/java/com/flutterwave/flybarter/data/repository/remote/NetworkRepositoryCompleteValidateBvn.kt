/*
 * Sends the body to service.bvnValidateComplete, then authCred's customerRef, userId and hash,
 * then "Bearer " plus the token's access_token, and returns the service's result.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.BvnValidateCompleteBody
import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.completeValidateBvn(authCred: NetworkRepository.AuthCred, token: Token, body: BvnValidateCompleteBody) = service.bvnValidateComplete(body, authCred.customerRef, authCred.userId, authCred.hash, "Bearer ${token.access_token}")
