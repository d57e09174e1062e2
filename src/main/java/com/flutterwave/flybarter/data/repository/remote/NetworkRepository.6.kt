/*
 * Exposes remote fetches behind INetworkRepo, each returning LiveData of a Resource. The
 * authenticated fetches share one shape: read the credential pair from fetcAuthCred, call the API
 * service inside makeCall only when the token is non-null, and fall back to handleInvalidToken
 * either when the token is null or when makeCall yields null. The FAQ fetch skips credentials, and
 * the customer reference is built locally with no network call.
 */
package com.flutterwave.flybarter.data.repository.remote

import androidx.lifecycle.LiveData
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.model.requests.CardTxRequest
import com.flutterwave.flybarter.data.model.requests.FetchBlockedBarterContactsRequestBody
import com.flutterwave.flybarter.data.model.requests.GenerateStatementBody
import com.flutterwave.flybarter.data.model.responses.BillCategoryResponse
import com.flutterwave.flybarter.data.model.responses.CardsResponse
import com.flutterwave.flybarter.data.model.responses.CountryListResponse
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.TxResponse
import com.flutterwave.flybarter.data.model.responses.TxResponse2
import kotlin.random.Random

class NetworkRepository : INetworkRepo {

    /**
     * Joins the prefix, the device id, the current epoch millis and a random value from 0 up to
     * but not including 100_000_000, with no separators. For example, device id "abc", millis 1000
     * and random 42 give "ML_ANDROID_abc100042", so the parts cannot be split apart again.
     */
    override fun fetchCustomerRef(deviceId: String) =
        "ML_ANDROID_" + deviceId + System.currentTimeMillis() + Random.nextLong(0L, 100_000_000L)


    override suspend fun fetchCountries(): LiveData<Resource<CountryListResponse>> {
        // Credentials are read on every call rather than cached, so each request uses whatever
        // fetcAuthCred holds at that moment.
        val (cred, token) = fetcAuthCred()
        if (token != null) {
            // The elvis operator routes a null result from makeCall to the same invalid-token
            // handling as a missing token.
            return makeCall { getApiService().fetchCountries(cred, token) }
                ?: handleInvalidToken()
        }
        return handleInvalidToken()
    }


    // No credentials needed: the FAQ is served by the GitHub service
    override suspend fun fetchCardsFAQ() = Companion.makeCall { getGitHubService().fetchCardsFAQ() }


    override suspend fun fetchCards(): LiveData<Resource<CardsResponse>> {
        val (cred, token) = fetcAuthCred()
        if (token != null) {
            return makeCall { getApiService().fetchCards(cred, token) } ?: handleInvalidToken()
        }
        return handleInvalidToken()
    }

    /**
     * The request body is forwarded to the API service unchanged, together with the credential and
     * token.
     */
    override suspend fun fetchCardTx(request: CardTxRequest): LiveData<Resource<TxResponse>> {
        val (cred, token) = fetcAuthCred()
        if (token != null) {
            return makeCall {
                getApiService().fetchCardTx(cred, token, request)
            } ?: handleInvalidToken()
        }
        return handleInvalidToken()
    }


    override suspend fun fetchDownloadStatement(body: GenerateStatementBody): LiveData<Resource<GenericResponse>> {
        val (cred, token) = fetcAuthCred()
        if (token != null) {
            return makeCall {
                getApiService().fetchDownloadStatement(cred, token, body)
            } ?: handleInvalidToken()
        }
        return handleInvalidToken()
    }


    override suspend fun fetchBlockedBarterContacts(): LiveData<Resource<FetchBlockedBarterContactsRequestBody>> {
        val (cred, token) = fetcAuthCred()
        if (token != null) {
            return makeCall {
                getApiService().fetchBlockedBarterContacts(cred, token)
            } ?: handleInvalidToken()
        }
        return handleInvalidToken()
    }

    /**
     * The contact string is passed through as given, without any checks on it.
     */
    override suspend fun fetchBlockedBarterContactTxHistory(contact: String): LiveData<Resource<TxResponse2>> {
        val (cred, token) = fetcAuthCred()
        if (token != null) {
            return makeCall {
                getApiService().fetchBlockedBarterContactTxHistory(cred, token, contact)
            } ?: handleInvalidToken()
        }
        return handleInvalidToken()
    }
    override suspend fun fetchFeaturedBillsCategories(): LiveData<Resource<BillCategoryResponse>> {
        val (cred, token) = fetcAuthCred()
        if (token != null) {
            return makeCall { getApiService().fetchFeaturedBillsCategories(cred, token) }
                ?: handleInvalidToken()
        }
        return handleInvalidToken()
    }

}
