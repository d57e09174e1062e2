/*
 * Holds an NFC card number body with credentials and token, and sends it to the service's enterNfc
 * when invoked, returning that suspend call's result.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.NfcCardNoRequestBody
import com.flutterwave.flybarter.data.model.responses.Token

internal class AddNfcCardLambda (private val authCred: NetworkRepository.AuthCred,
                                 private val token: Token,
                                 private val repository: NetworkRepository,
                                 private val body: NfcCardNoRequestBody) {
    /**
     * The bearer string is formed from the token at call time, after the body and the three
     * credential fields.
     */
    suspend operator fun invoke() = repository.service.enterNfc(body,
        authCred.customerRef, authCred.userId, authCred.hash, "Bearer ${token.access_token}")
}
