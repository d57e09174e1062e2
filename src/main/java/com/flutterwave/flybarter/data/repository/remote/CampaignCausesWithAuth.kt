/*
 * Forwards a campaign-causes request to the service, authenticated by the credential fields and a
 * bearer token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token

suspend fun NetworkRepository.campaignCausesWithAuth(
    authCred:NetworkRepository.AuthCred,
    token: Token) = service.getCampaignCauses(authCred.customerRef, authCred.userId, authCred.hash, "Bearer ${token.access_token}")
