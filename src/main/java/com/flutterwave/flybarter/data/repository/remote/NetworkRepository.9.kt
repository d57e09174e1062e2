/*
 * Wraps remote API calls as suspending functions that each return LiveData of Resource, covering
 * contacts, beneficiaries, bill payments, request-money details, subscriptions, related payments
 * and two FAQ documents. Each authenticated call reads a credential pair from fetcAuthCred: first
 * carries authorization and the public key, and second is the Token. It then runs the service
 * request inside makeCall. When the Token is null, handleInvalidToken supplies the LiveData and no
 * request is sent. The two FAQ fetches skip credentials and go through gitHubService.
 */
package com.flutterwave.flybarter.data.repository.remote

import androidx.lifecycle.LiveData
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.model.requests.TxDetailRequestBody
import com.flutterwave.flybarter.data.model.requests.TxRequestBody
import com.flutterwave.flybarter.data.model.responses.BeneficiaryResponse
import com.flutterwave.flybarter.data.model.responses.GetBarterContactsResponse
import com.flutterwave.flybarter.data.model.responses.GithubTermsResponse
import com.flutterwave.flybarter.data.model.responses.RecentBillsResponse
import com.flutterwave.flybarter.data.model.responses.RequestMoneyDetailsResponse
import com.flutterwave.flybarter.data.model.responses.Token
import com.flutterwave.flybarter.data.model.responses.TxResponse2

// Suspending fetch functions: each obtains the auth credentials, makes the remote call
// and falls back to handleInvalidToken() when no token or no result is available.
class NetworkRepository : INetworkRepo {

    suspend fun fetchRecentBarterContacts(): LiveData<Resource<GetBarterContactsResponse>>
    {
        // The pair is read once and reused, so the null check on second and the header values
        // inside the block come from the same credential result.
        val authCred = fetcAuthCred()
        val token = authCred.second
        // let returns the LiveData from makeCall, so the elvis falls back to handleInvalidToken
        // when the token is null, and also if that block yields null.
        return token?.let {
            val cred = authCred.first
            makeCall {
                // The endpoint name is appended directly to basePath with no separator added, so
                // basePath has to end with one for the URL to be well formed.
                service.getRecentBarterContacts(url = basePath + "get_contacts",
                        modelToken = it.modelToken,
                        authorization = cred.authorization,
                        modelPublicKey = cred.modelPublicKey,
                        modelId = authCred.second?.modelID
                )
            }
        } ?: handleInvalidToken()
    }

    suspend fun fetchRecentBeneficiaries(countryID: String?, getResultBy: String?): LiveData<Resource<BeneficiaryResponse>>
    {
        val authCred = fetcAuthCred()
        val token = authCred.second
        return token?.let { t ->
            val cred = authCred.first
            makeCall {
                // String templates render null as "null", so a null countryID or getResultBy
                // becomes a literal path segment. For example, "NG" and "all" give basePath +
                // "get_recent_beneficiaries/NG/all".
                val url = "${basePath}get_recent_beneficiaries/$countryID/$getResultBy"
                service.getBeneficiaries(
                        url = url,
                        modelToken = t.modelToken,
                        authorization = cred.authorization,
                        modelPublicKey = cred.modelPublicKey,
                        modelId = authCred.second?.modelID
                )
            }
        }?: handleInvalidToken()
    }

    suspend fun fetchRecentBillPayments(): LiveData<Resource<RecentBillsResponse>>
    {
        val authCred = fetcAuthCred()
        val token = authCred.second
        return token?.let {
            val cred = authCred.first
            makeCall {
                service.getRecentBills(
                        url = basePath + "get_recent_bill_payments",
                        modelToken = it.modelToken,
                        authorization = cred.authorization,
                        modelPublicKey = cred.modelPublicKey,
                        modelId = authCred.second?.modelID
                )
            }
        } ?: handleInvalidToken()

    }

    suspend fun fetchRequestMoneyDetails(requestId: String?): LiveData<Resource<RequestMoneyDetailsResponse>>
    {
        val authCred = fetcAuthCred()
        val token = authCred.second
        return token?.let {
            val cred = authCred.first
            makeCall {
                // requestId travels as its own argument rather than in the URL, unlike the
                // beneficiary lookup, which puts its values in the path.
                service.getRequestMoneyDetails(
                        url = basePath + "get_request_details", modelToken = it.modelToken,
                        authorization = cred.authorization,
                        modelPublicKey = cred.modelPublicKey,
                        modelId = authCred.second?.modelID, requestID = requestId
                )
            }
        } ?: handleInvalidToken()

    }

    suspend fun fetchSafetyAndSecurityFAQ(): LiveData<Resource<GithubTermsResponse>>
    {
        // No credentials are read and no token fallback applies here; the result depends only on
        // makeCall and gitHubService.
        return makeCall { gitHubService.fetchSafetyAndSecurityFAQ() }
    }

    suspend fun fetchSendReceiveMoneyFAQ(): LiveData<Resource<GithubTermsResponse>> {
        return makeCall { gitHubService.fetchSendReceiveMoneyFAQ() }
    }

    suspend fun fetchSubs(body: TxRequestBody?): LiveData<Resource<TxResponse2>>
    {
        val authCred = fetcAuthCred()
        val token = authCred.second
        return token?.let {
            val cred = authCred.first
            // body!! is evaluated inside the makeCall block, so a null body throws a
            // NullPointerException there, after the token check has already passed.
            makeCall {
                // This request builds its URL from BASE_URL instead of basePath, and it sends
                // modelID as modelTokenVal with no modelToken argument.
                service.getTransactionResponseSubs(
                        authorization = cred.authorization,
                        modelPublicKey = cred.modelPublicKey,
                        modelTokenVal = authCred.second?.modelID, url = BASE_URL + "get_subscription_invoices",
                        body = body!!
                )
            }

        } ?: handleInvalidToken()

    }

    suspend fun fetchRelatedPayments(
        body: TxDetailRequestBody?
    ): LiveData<Resource<TxResponse2>> {
        val authCred = fetcAuthCred()
        val token = authCred.second
        return token?.let {
            val cred = authCred.first
            makeCall {
                // This follows the same shape as fetchSubs: modelID goes in modelTokenVal, and a
                // null body throws at body!! inside the makeCall block.
                service.getRelatedPayments(
                        url = basePath + "get_related_payments",
                        authorization = cred.authorization,
                        modelPublicKey = cred.modelPublicKey,
                        modelTokenVal = authCred.second?.modelID, body = body!!
                )
            }
        } ?: handleInvalidToken()

    }
}
