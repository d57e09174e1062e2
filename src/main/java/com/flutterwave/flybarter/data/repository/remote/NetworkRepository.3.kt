/*
 * Wraps remote API calls so each returns a LiveData of Resource holding the typed response. Each
 * method first calls fetcAuthCred, whose pair holds a credential in first and an optional token
 * map in second. When a token map is present, the barterApi call runs inside makeCall with the
 * credential and either the "read" or the "write" entry of that map. When it is missing,
 * handleInvalidToken supplies the result and no request is sent.
 */
package com.flutterwave.flybarter.data.repository.remote

import androidx.lifecycle.LiveData
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.model.requests.AddToBagRequestBody
import com.flutterwave.flybarter.data.model.requests.BvnValidateCompleteBody
import com.flutterwave.flybarter.data.model.requests.CompleteSignUpDetails
import com.flutterwave.flybarter.data.model.requests.CreateCardBody
import com.flutterwave.flybarter.data.model.responses.BeneficiaryResponse
import com.flutterwave.flybarter.data.model.responses.CartResponse
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.LoanEligibilityResponse
import com.flutterwave.flybarter.data.model.responses.LoginResponse
import com.flutterwave.flybarter.data.requests.CompleteVerifyBioDataBody
import com.flutterwave.flybarter.data.responses.CompleteVerifyBioDataResponse

class NetworkRepository : INetworkRepo {

    // Sign-up does not need a token, only the stored credentials.
    suspend fun completeSignUp(details: CompleteSignUpDetails): LiveData<Resource<LoginResponse>>? {
        val authPair = fetcAuthCred()
        // Only the credential half of the pair is used; the token half is never checked, so this
        // call goes ahead whether or not a token is stored.
        return authPair.first.let { authCred ->
            makeCall {
                barterApi.completeSignUp(details, authCred = authCred)
            }
        }
    }

    suspend fun completeUpdateBioData(
        body: CompleteVerifyBioDataBody
    ): LiveData<Resource<CompleteVerifyBioDataResponse>> {
        val authPair = fetcAuthCred()
        // If second is null, the let block is skipped and the elvis falls through to
        // handleInvalidToken, so the API is not called.
        return authPair.second?.let { token ->
            val cred = authPair.first
            makeCall {
                // Bio data completion is sent with the "read" token entry; a map lacking that key
                // passes null on to the API call.
                barterApi.completeVerifyBioData(body, cred, token["read"])
            }
        } ?: handleInvalidToken<CompleteVerifyBioDataResponse>()
    }

    override suspend fun completeValidateBvn(body: BvnValidateCompleteBody): LiveData<Resource<GenericResponse>> {
        val authPair = fetcAuthCred()
        return authPair.second?.let { token ->
            val cred = authPair.first
            makeCall {
                // Unlike bio data completion, BVN completion takes the "write" token entry.
                barterApi.completeBvnValidation(
                    body,
                    cred,
                    token["write"]
                )
            }
        } ?: handleInvalidToken<GenericResponse>()
    }

    suspend fun createCard(body: CreateCardBody): LiveData<Resource<GenericResponse>> {
        val authPair = fetcAuthCred()
        return authPair.second?.let { token ->
            val cred = authPair.first
            makeCall {
                barterApi.createCard(body, cred, token["write"])
            }
        } ?: handleInvalidToken<GenericResponse>()
    }

    /**
     * Reuses the add-to-bag request body; the decreaseItemToBag endpoint alone decides that the
     * quantity goes down.
     */
    suspend fun decreaseItemFromBag(body: AddToBagRequestBody): LiveData<Resource<CartResponse>> {
        val authPair = fetcAuthCred()
        return authPair.second?.let { token ->
            val cred = authPair.first
            makeCall {
                barterApi.decreaseItemToBag(body, cred, token["write"])
            }
        } ?: handleInvalidToken<CartResponse>()
    }

    suspend fun deleteBeneficiary(id: String): LiveData<Resource<BeneficiaryResponse>> {
        val authPair = fetcAuthCred()
        return authPair.second?.let { token ->
            val cred = authPair.first
            makeCall {
                // The beneficiary id is passed to the API as given, with the "write" token.
                barterApi.deleteBeneficiary(
                    id,
                    cred,
                    token["write"]
                )
            }
        } ?: handleInvalidToken<BeneficiaryResponse>()
    }

    suspend fun checkLoanEligibility(addressHash: String): LiveData<Resource<LoanEligibilityResponse>> {
        val authPair = fetcAuthCred()
        return authPair.second?.let { token ->
            val cred = authPair.first
            makeCall {
                // The address hash goes to the API unchanged, with the "read" token, since
                // eligibility is only queried.
                barterApi.checkLoanEligibility(
                    addressHash,
                    cred,
                    token["read"]
                )
            }
        } ?: handleInvalidToken<LoanEligibilityResponse>()
    }
}
