/*
 * Sends a voice request body through the repository's service, passing the three AuthCred fields
 * alongside it.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.VoiceRequestBody

suspend inline fun NetworkRepository.voiceRequest(authCred: NetworkRepository.AuthCred, body: VoiceRequestBody) = service.voiceRequest(
    body,
    authCred.customerRef,
    authCred.userId,
    authCred.hash
)
