/*
 * Wraps the remote service calls for the FAQ, the year-in-review summary, the contact lookup,
 * password reset and card funding, each returning a LiveData of Resource built by makeCall. All
 * calls except the FAQ first take a credential pair from fetcAuthCred and send its first element
 * with the request. The authenticated calls also need the second element, a token. When that token
 * is null, or when makeCall yields null, they return handleInvalidToken's result instead.
 * generateAuthCred builds an AuthCred from a customer reference, a key and a SHA-256 hash.
 */
package com.flutterwave.flybarter.data.repository.remote

import androidx.lifecycle.LiveData
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.model.requests.FindBarterContactsBody
import com.flutterwave.flybarter.data.model.requests.ForgotPassCompleteBody
import com.flutterwave.flybarter.data.model.requests.ForgotPassRequestBody
import com.flutterwave.flybarter.data.model.requests.FundCardBody
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.GetBarterContactsResponse
import com.flutterwave.flybarter.data.model.responses.GithubTermsResponse
import com.flutterwave.flybarter.data.model.responses.YearInReviewResponse
import com.flutterwave.flybarter.utilities.HashUtils

class NetworkRepository : INetworkRepo {

    /**
     * This is the only call that sends no credential, so it never depends on a token.
     */
    suspend fun fetchVerificationFAQ(): LiveData<Resource<GithubTermsResponse>> = makeCall {
        getGitHubService().fetchVerificationFAQ()
    }

    suspend fun fetchYearInSummaryReview(): LiveData<Resource<YearInReviewResponse>> {
        val credPair = fetcAuthCred()
        // Returning early here means the authenticated request is never sent without a token, and
        // the elvis below sends a null makeCall result down the same path.
        val token = credPair.second ?: return handleInvalidToken()
        val cred = credPair.first
        return makeCall { getGitHubService().fetchYearInSummaryReview(cred, token) } ?: handleInvalidToken()
    }

    suspend fun findBarterContacts(body: FindBarterContactsBody): LiveData<Resource<GetBarterContactsResponse>> {
        val credPair = fetcAuthCred()
        val token = credPair.second ?: return handleInvalidToken()
        val cred = credPair.first
        return makeCall { getGitHubService().findBarterContacts(cred, token, body) } ?: handleInvalidToken()
    }

    suspend fun forgotPass(body: ForgotPassRequestBody): LiveData<Resource<GenericResponse>> {
        // Password reset uses only the first element, so a null token does not block it, and
        // makeCall's result is returned without the invalid-token fallback.
        val cred = fetcAuthCred().first
        return makeCall { getGitHubService().forgotPass(cred, body) }
    }

    suspend fun forgotPassComplete(body: ForgotPassCompleteBody): LiveData<Resource<GenericResponse>> {
        val cred = fetcAuthCred().first
        return makeCall { getGitHubService().forgotPassComplete(cred, body) }
    }

    suspend fun fundCard(body: FundCardBody): LiveData<Resource<GenericResponse>> {
        val credPair = fetcAuthCred()
        val token = credPair.second ?: return handleInvalidToken()
        val cred = credPair.first
        return makeCall { getGitHubService().fundCard(cred, token, body) } ?: handleInvalidToken()
    }
    suspend fun fundComplete(body: String): LiveData<Resource<GenericResponse>> {
        val credPair = fetcAuthCred()
        val token = credPair.second ?: return handleInvalidToken()
        val cred = credPair.first
        return makeCall { getGitHubService().fundComplete(cred, token, body) } ?: handleInvalidToken()
    }

    /**
     * recurrent goes to the service unchanged, after the credential, the token and the body.
     */
    suspend fun fundStart(body: String, recurrent:Boolean): LiveData<Resource<GenericResponse>> {
        val credPair = fetcAuthCred()
        val token = credPair.second ?: return handleInvalidToken()
        val cred = credPair.first
        return makeCall { getGitHubService().fundStart(cred, token, body, recurrent) } ?: handleInvalidToken()
    }

    fun generateAuthCred(): AuthCred {
        val customerRef = fetchCustomerRef("deviceId")
        val encryptionKey = "YOUR_PUBLIC_KEY"
        // The hash covers the customer reference, the public key and the API secret
        val hash2 = customerRef + encryptionKey + "YOUR_API_SECRET"
        // AuthCred carries the customer reference and the key as they are, next to the hash of
        // both plus the secret.
        return AuthCred(customerRef, encryptionKey, HashUtils.hash(hash2, "SHA-256"))
    }
}
