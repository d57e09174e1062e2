/*
 * Sends a transaction tag body to the service's tagTx with the credential fields and a "Bearer
 * "-prefixed access token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.TagTxBody
import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.tagTxCall(
    cred: NetworkRepository.AuthCred,
    token: Token,
    body: TagTxBody
) = service.tagTx(
    body,
    cred.customerRef,
    cred.userId,
    cred.hash,
    "Bearer " + token.access_token
)
