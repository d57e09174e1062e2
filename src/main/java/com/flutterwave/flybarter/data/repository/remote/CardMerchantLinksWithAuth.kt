/*
 * Sends a card-merchant link request body to the service with the credential fields and a bearer
 * token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.CardMerchantLinkBody
import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.cardMerchantLinksWithAuth(
    authCred: NetworkRepository.AuthCred,
    token: Token,
    body: CardMerchantLinkBody,
) =
    service.getCardMerchantLinks(
        body,
        authCred.customerRef,
        authCred.userId,
        authCred.hash,
        "Bearer ${token.access_token}",
    )
