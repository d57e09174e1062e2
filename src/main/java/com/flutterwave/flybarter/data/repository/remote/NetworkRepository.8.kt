/*
 * Wraps remote requests for point values, plans, onboarding funding, FAQ content and Rave event
 * data, each as a suspend call that hands a lambda to makeCall and returns its LiveData of
 * Resource. Calls on apiClient first read the credential pair from fetcAuthCred, while the FAQ
 * calls skip credentials and go to gitHubService. Point value, plans and onboarding funding fall
 * back to handleInvalidToken when the token is null or makeCall yields null, so they never return
 * null. The FAQ and Rave calls hand makeCall's nullable result straight to the caller.
 */
package com.flutterwave.flybarter.data.repository.remote

import androidx.lifecycle.LiveData
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.GithubTermsResponse
import com.flutterwave.flybarter.data.model.responses.PlansResponse
import com.flutterwave.flybarter.data.responses.PointValueResponse
import com.flutterwave.flybarter.features.rave.alpha.data.RaveMerchantEventsResponse
import com.flutterwave.flybarter.features.rave.alpha.data.checkIn.RaveEventAttendeeResponse
import com.flutterwave.flybarter.features.rave.alpha.data.eventDetails.RaveEventDetailsResponse

// This file shows part of the class NetworkRepository. This part holds the remote calls
// that fetch onboarding funding, FAQs, plans, point values and Rave event data.
// Members used here, declared in other parts:
//   fun fetcAuthCred(): Pair<AuthCred, Token?>
//   fun <T> handleInvalidToken(): LiveData<Resource<T>>
//   val gitHubService: ApiService
//   class AuthCred
//   companion object Companion
class NetworkRepository : INetworkRepo {

    override suspend fun fetchPointValue(): LiveData<Resource<PointValueResponse>> {

        val (authCred, token) = fetcAuthCred()
        // After this early return the token is smart-cast to non-null, so the lambda below passes
        // a Token rather than a Token?.
        if (token == null) return handleInvalidToken()

        return makeCall {
            // The elvis turns a null from makeCall into the same invalid-token result, which keeps
            // the declared return type non-null.
            apiClient.fetchPointValue(authCred, token)
        } ?: handleInvalidToken()

    }

    override suspend fun fetchPlans(): LiveData<Resource<PlansResponse>> {

        val (authCred, token) = fetcAuthCred()
        // Same token guard and null fallback as fetchPointValue.
        if (token == null) return handleInvalidToken()

        return makeCall {
            apiClient.fetchPlans(authCred, token)
        } ?: handleInvalidToken()

    }

    override suspend fun fetchOnboardingInitialFundingAmount(amount: String): LiveData<Resource<GenericResponse>> {

        val (authCred, token) = fetcAuthCred()
        // Same guard; amount is forwarded to apiClient as the given String.
        if (token == null) return handleInvalidToken()

        return makeCall {
            apiClient.fetchOnboardingInitialFundingAmount(authCred, token, amount)
        } ?: handleInvalidToken()
    }

    override suspend fun fetchQrFAQ(): LiveData<Resource<GithubTermsResponse>>? {
        // No credentials are read here, and a null from makeCall reaches the caller, as the
        // nullable return type allows.
        return makeCall { gitHubService.fetchQrFAQ() }
    }

    override suspend fun fetchOtherInfoFAQ(): LiveData<Resource<GithubTermsResponse>>? {
        return makeCall { gitHubService.fetchOtherInfoFAQ() }
    }

    override suspend fun fetchPopularFAQs(): LiveData<Resource<GithubTermsResponse>>? {
        return makeCall { gitHubService.fetchPopularFAQs() }
    }

    // RAVE

    override suspend fun fetchRaveMerchantEvents(merchantId: String): LiveData<Resource<RaveMerchantEventsResponse>>? {
        // Only authCred is used and the token is discarded, so there is no null-token check and no
        // handleInvalidToken fallback.
        val (authCred, _) = fetcAuthCred()
        return makeCall { apiClient.fetchRaveMerchantEvents(authCred, merchantId) }
    }

    override suspend fun fetchRaveEventDetails(eventId: String): LiveData<Resource<RaveEventDetailsResponse>>? {
        val (authCred, _) = fetcAuthCred()
        return makeCall { apiClient.fetchRaveEventDetails(authCred, eventId) }
    }

    override suspend fun fetchRaveEventCheckedInUsers(
        eventId: String,
        query: String?,
        reference: String?,
        page: Int,
        pageSize: Int
    ): LiveData<Resource<RaveEventAttendeeResponse>>? {
        val (authCred, _) = fetcAuthCred()
        // query and reference may be null and are forwarded as given, as are page and pageSize,
        // with no range check here.
        return makeCall {
            apiClient.fetchRaveEventCheckedInUsers(
                authCred,
                eventId,
                query,
                reference,
                page,
                pageSize
            )
        }
    }

}
