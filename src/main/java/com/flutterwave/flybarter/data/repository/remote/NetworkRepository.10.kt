/*
 * Loads the app's remote data and hands each result back as LiveData of a Resource, with every
 * request wrapped in makeCall. The six methods for the main API all follow the same steps. They
 * read the stored credential pair with fetcAuthCred and return handleInvalidToken() at once when
 * there is no token. Otherwise they send the user id and auth token, plus any body or currency, to
 * apiService. The three GitHub methods send no credentials to gitHubService.
 */
package com.flutterwave.flybarter.data.repository.remote

import androidx.lifecycle.LiveData
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.model.requests.TxRequestBody
import com.flutterwave.flybarter.data.model.responses.GithubTermsResponse
import com.flutterwave.flybarter.data.model.responses.SavedCardsResponse
import com.flutterwave.flybarter.data.model.responses.TagSummaryResponse
import com.flutterwave.flybarter.data.model.responses.TransferTagsResponse
import com.flutterwave.flybarter.data.model.responses.TxResponse
import com.flutterwave.flybarter.data.model.responses.TxResponse2
import com.flutterwave.flybarter.data.model.responses.ValidAmountsResponse

class NetworkRepository : INetworkRepo {

    override suspend fun fetchTagSummary(): LiveData<Resource<TagSummaryResponse>> {
        // fetcAuthCred returns a pair: first holds the user id, and second holds the token, which
        // may be null.
        val k = fetcAuthCred()
        // Without a stored token the user has to log in again
        val token = k.second ?: return handleInvalidToken()
        val cred = k.first

        val response = makeCall {
            apiService.fetchTagPurchaseSummary(
                cred.userId,
                token.authToken
            )
        }

        // A null result from makeCall ends in the same invalid-token result as a missing token, so
        // callers handle both cases as one outcome.
        return response ?: handleInvalidToken()
    }

    override suspend fun fetchTransferTags(): LiveData<Resource<TransferTagsResponse>> {
        val k = fetcAuthCred()
        val token = k.second ?: return handleInvalidToken()
        val cred = k.first
        val response = makeCall {
            apiService.fetchTransferTags(
                cred.userId,
                token.authToken
            )
        }

        return response ?: handleInvalidToken()
    }

    /**
     * The body goes through as given, even when it is null; fetchTx and fetchTx2 differ only in
     * the endpoint called and the response type.
     */
    override suspend fun fetchTx(body: TxRequestBody?): LiveData<Resource<TxResponse>> {
        val k = fetcAuthCred()
        val token = k.second ?: return handleInvalidToken()
        val cred = k.first
        val response = makeCall {
            apiService.fetchTx(
                cred.userId,
                token.authToken,
                body
            )
        }

        return response ?: handleInvalidToken()
    }

    override suspend fun fetchTx2(body: TxRequestBody?): LiveData<Resource<TxResponse2>> {
        val k = fetcAuthCred()
        val token = k.second ?: return handleInvalidToken()
        val cred = k.first
        val response = makeCall {
            apiService.fetchTx2(
                cred.userId,
                token.authToken,
                body
            )
        }

        return response ?: handleInvalidToken()
    }

    override suspend fun fetchValidAmountValues(currency: String?): LiveData<Resource<ValidAmountsResponse>> {
        val k = fetcAuthCred()
        val token = k.second ?: return handleInvalidToken()
        val cred = k.first
        // Because of the !! operator, a null currency throws a NullPointerException when this
        // block runs, so no request is built for it.
        val response = makeCall {
            apiService.fetchValidAmountsForTgging(
                cred.userId,
                token.authToken,
                currency!!
            )
        }

        return response ?: handleInvalidToken()
    }

    override suspend fun fetchTokenizedCards(): LiveData<Resource<SavedCardsResponse>> {
        val k = fetcAuthCred()
        val token = k.second ?: return handleInvalidToken()
        val cred = k.first
        val response = makeCall {
            apiService.fetchTokenizedCards(
                cred.userId,
                token.authToken
            )
        }

        return response ?: handleInvalidToken()
    }

    /**
     * The GitHub methods need no credentials and have no null fallback, so whatever makeCall
     * returns goes straight to the caller.
     */
    override suspend fun fetchTxsFAQ(): LiveData<Resource<GithubTermsResponse>> {
        return makeCall { gitHubService.fetchTxFAQ() }
    }

    override suspend fun fetchUSTermsFromGithub(): LiveData<Resource<GithubTermsResponse>> {
        return makeCall { gitHubService.fetchUSTerms() }
    }

    override suspend fun fetchTermsFromGithub(): LiveData<Resource<GithubTermsResponse>> {
        return makeCall { gitHubService.fetchTerms() }
    }
}
