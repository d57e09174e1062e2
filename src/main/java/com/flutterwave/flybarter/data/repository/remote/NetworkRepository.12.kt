/*
 * Sends authenticated requests to the remote service and hands each result back to callers, mostly
 * as LiveData of Resource built by makeCall. Every method starts with fetcAuthCred, which yields a
 * pair: the credentials as first and a nullable session token as second. The credential fields
 * customerRef, userId and hash are always passed first, then a Bearer header built from the token,
 * then the call's own arguments. getDealProductsDeferred returns the raw Retrofit Response
 * instead. getEventAttendanceStatAndTicketType sends no Bearer header.
 */
package com.flutterwave.flybarter.data.repository.remote

import androidx.lifecycle.LiveData
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.model.requests.CardMerchantLinkBody
import com.flutterwave.flybarter.data.model.requests.RateConvertBody
import com.flutterwave.flybarter.data.model.responses.BillerBeneficiaryResponse
import com.flutterwave.flybarter.data.model.responses.CampaignCausesResponse
import com.flutterwave.flybarter.data.model.responses.CardMerchantLinkResponse
import com.flutterwave.flybarter.data.model.responses.CartResponse
import com.flutterwave.flybarter.data.model.responses.DealsProductItemResponse
import com.flutterwave.flybarter.data.model.responses.RatesConvertResponse
import com.flutterwave.flybarter.data.model.responses.Token
import com.flutterwave.flybarter.features.rave.alpha.data.eventDetails.RaveEventAttendanceSummaryResponse
import retrofit2.Response

// Each call reads the stored credentials and token first; without a token, or when
// no call result is produced, the invalid-token response is returned instead.
class NetworkRepository : INetworkRepo {

    /**
     * billerId and billerType go after the auth header, in this order, so they must line up with
     * the parameter order of service.getBillerBeneficiary.
     */
    override suspend fun getBillerBeneficiary(
        billerId: String,
        billerType: String
    ): LiveData<Resource<BillerBeneficiaryResponse>> {
        // Credentials are fetched again on every call and not kept in this class, so each request
        // uses whatever token is current at that moment.
        val authCredPair = fetcAuthCred()
        return authCredPair.second?.let { sessionToken ->
            val authCred = authCredPair.first
            // The service call sits inside the lambda, so it runs when makeCall invokes it and not
            // on this line.
            makeCall {
                // The header is "Bearer " plus the access token; a token of "abc" gives "Bearer
                // abc".
                service.getBillerBeneficiary(
                    authCred.customerRef,
                    authCred.userId,
                    authCred.hash,
                    "Bearer ${sessionToken.access_token}",
                    billerId,
                    billerType
                )
            }
        } ?: handleInvalidToken()
    }

    /**
     * Takes no arguments of its own, so the request carries only the three credential fields and
     * the Bearer header.
     */
    override suspend fun getCampaignCauses(): LiveData<Resource<CampaignCausesResponse>> {
        val authCredPair = fetcAuthCred()
        return authCredPair.second?.let { sessionToken ->
            val authCred = authCredPair.first
            makeCall {
                service.getCampaignCauses(
                    authCred.customerRef,
                    authCred.userId,
                    authCred.hash,
                    "Bearer ${sessionToken.access_token}"
                )
            }
        } ?: handleInvalidToken()
    }

    /**
     * The request body is forwarded exactly as received, after the auth header.
     */
    override suspend fun getCardMerchantLinks(
        body: CardMerchantLinkBody
    ): LiveData<Resource<CardMerchantLinkResponse>> {
        val authCredPair = fetcAuthCred()
        return authCredPair.second?.let { sessionToken ->
            val authCred = authCredPair.first
            makeCall {
                service.getCardMerchantLinks(
                    authCred.customerRef,
                    authCred.userId,
                    authCred.hash,
                    "Bearer ${sessionToken.access_token}",
                    body
                )
            }
        } ?: handleInvalidToken()
    }

    /**
     * Same pattern as getCampaignCauses: only credentials and the header are sent.
     */
    override suspend fun getCart(): LiveData<Resource<CartResponse>> {
        val authCredPair = fetcAuthCred()
        return authCredPair.second?.let { sessionToken ->
            val authCred = authCredPair.first
            makeCall {
                service.getCart(
                    authCred.customerRef,
                    authCred.userId,
                    authCred.hash,
                    "Bearer ${sessionToken.access_token}"
                )
            }
        } ?: handleInvalidToken()
    }

    /**
     * The conversion body goes to the service unchanged; this method does no validation.
     */
    override suspend fun getCreditRate(body: RateConvertBody): LiveData<Resource<RatesConvertResponse>> {
        val authCredPair = fetcAuthCred()
        return authCredPair.second?.let { sessionToken ->
            val authCred = authCredPair.first
            makeCall {
                service.getCreditRate(
                    authCred.customerRef,
                    authCred.userId,
                    authCred.hash,
                    "Bearer ${sessionToken.access_token}",
                    body
                )
            }
        } ?: handleInvalidToken()
    }

    /**
     * page and limit are forwarded as given, with no range check here, so the caller or server
     * must handle zero or negative values.
     */
    override suspend fun getDealProducts(page: Int, limit: Int): LiveData<Resource<DealsProductItemResponse>> {
        val authCredPair = fetcAuthCred()
        return authCredPair.second?.let { sessionToken ->
            val authCred = authCredPair.first
            makeCall {
                service.getDealProducts(
                    authCred.customerRef,
                    authCred.userId,
                    authCred.hash,
                    "Bearer ${sessionToken.access_token}",
                    page,
                    limit
                )
            }
        } ?: handleInvalidToken()
    }

    /**
     * Skips makeCall, so the caller gets the raw Response and must check HTTP status itself; null
     * means there was no token, not a failed request.
     */
    override suspend fun getDealProductsDeferred(): Response<DealsProductItemResponse>? {
        val authCredPair = fetcAuthCred()
        // Returns before any network work when the token is null, instead of calling
        // handleInvalidToken.
        val sessionToken = authCredPair.second ?: return null
        val authCred = authCredPair.first

        // This call is not wrapped in makeCall, so any exception it throws is not caught here and
        // reaches the caller.
        return service.getDealProductsDeffered(
            authCred.customerRef,
            authCred.userId,
            authCred.hash,
            "Bearer ${sessionToken.access_token}"
        )
    }

    // No token check here: the call only uses the stored credentials.
    override suspend fun getEventAttendanceStatAndTicketType(
        eventId: String
    ): LiveData<Resource<RaveEventAttendanceSummaryResponse>> {
        val authCredPair = fetcAuthCred()
        // Uses only the non-null credentials from the pair, and has no handleInvalidToken
        // fallback; the result of makeCall is returned directly.
        return authCredPair.first.let { authCred ->
            makeCall {
                // eventId is the only argument after the three credential fields; no Authorization
                // value is passed.
                service.getEventAttendanceStatAndTicketType(
                    authCred.customerRef,
                    authCred.userId,
                    authCred.hash,
                    eventId
                )
            }
        }
    }
}
