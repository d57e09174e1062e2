/*
 * Turns remote requests into suspend functions that each return LiveData of a Resource, wrapping
 * every request in makeCall. Account calls first read credentials with fetcAuthCred and pass its
 * first and second values, plus any arguments, to service. When second is null they return
 * handleInvalidToken instead. FAQ calls go straight to gitHubService with no credentials.
 */
package com.flutterwave.flybarter.data.repository.remote

import androidx.lifecycle.LiveData
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.model.requests.FetchBillFeeBody
import com.flutterwave.flybarter.data.model.responses.BankResponse
import com.flutterwave.flybarter.data.model.responses.BeneficiaryResponse
import com.flutterwave.flybarter.data.model.responses.BillCategoryResponse
import com.flutterwave.flybarter.data.model.responses.BillProductResponse
import com.flutterwave.flybarter.data.model.responses.FetchBillFeeResponse
import com.flutterwave.flybarter.data.model.responses.GithubTermsResponse

class NetworkRepository : INetworkRepo {

    suspend fun fetchBanks(country: String): LiveData<Resource<BankResponse>> {
        // Inside run, first and second belong to the credential value. Inside second?.run, this is
        // the non-null second, so service always receives first and then second, in that order.
        return fetcAuthCred().run {
            // If second is null, the safe call skips makeCall entirely and the elvis branch
            // returns handleInvalidToken(), so no request is sent.
            second?.run {
                makeCall {
                    service.fetchBanks(first, this, country)
                }
            } ?: handleInvalidToken()
        }
    }

    /**
     * There is no credential check here, so FAQ requests never reach handleInvalidToken.
     */
    suspend fun fetchBarterClassixFAQ(): LiveData<Resource<GithubTermsResponse>> {
        return makeCall {
            gitHubService.fetchBarterClassixFAQ()
        }
    }

    suspend fun fetchBarterPremiumFAQ(): LiveData<Resource<GithubTermsResponse>> {
        return makeCall {
            gitHubService.fetchBarterPremiumFAQ()
        }
    }

    suspend fun fetchBeneficiaries(
        isPremium: Boolean
    ): LiveData<Resource<BeneficiaryResponse>> {
        return fetcAuthCred().run {
            second?.run {
                makeCall {
                    service.fetchBeneficiaries(first, this, isPremium)
                }
            } ?: handleInvalidToken()
        }
    }

    suspend fun fetchBillCategories(): LiveData<Resource<BillCategoryResponse>> {
        return fetcAuthCred().run {
            second?.run {
                makeCall {
                    service.fetchBillCategories(first, this)
                }
            } ?: handleInvalidToken()
        }
    }

    /**
     * fetchBillFeeBody is forwarded unchanged as the third argument, after the two credential
     * values.
     */
    suspend fun fetchBillFee(
        fetchBillFeeBody: FetchBillFeeBody
    ): LiveData<Resource<FetchBillFeeResponse>> {
        return fetcAuthCred().run {
            second?.run {
                makeCall {
                    service.fetchBillFee(first, this, fetchBillFeeBody)
                }
            } ?: handleInvalidToken()
        }
    }

    suspend fun fetchBillPaymentsFAQ(): LiveData<Resource<GithubTermsResponse>> {
        return makeCall {
            gitHubService.fetchBillPaymentsFAQ()
        }
    }

    suspend fun fetchBillProductFields(
        billProductId: String
    ): LiveData<Resource<BillProductResponse>> {
        return fetcAuthCred().run {
            second?.run {
                makeCall {
                    service.fetchBillProductFields(first, this, billProductId)
                }
            } ?: handleInvalidToken()
        }
    }
}
