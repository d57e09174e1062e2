/*
 * Fetches remote data for the app, and each method returns a LiveData of Resource that callers
 * observe for success or error. Each authenticated method reads a credential pair from
 * fetcAuthCred, whose second element is the token. A null token returns the handleInvalidToken
 * error before any request is built. Otherwise the request lambda goes through makeCall, and a
 * null result from makeCall falls back to the same error. The two login methods skip the token
 * check and use only the pair's first element.
 */
package com.flutterwave.flybarter.data.repository.remote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.InviteRequest
import com.flutterwave.flybarter.data.model.requests.LoginBody
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.LoginResponse
import com.flutterwave.flybarter.data.model.responses.NfcFetchResponse
import com.flutterwave.flybarter.data.model.responses.SpendingLimitResponse
import com.flutterwave.flybarter.data.model.responses.Token
import com.flutterwave.flybarter.data.model.responses.TxDetailsResponse
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.requests.InitiateVerifyBioDataBody
import com.flutterwave.flybarter.data.responses.InitiateVerifyBioDataResponse

class NetworkRepository : INetworkRepo {
    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPrefsRepository : SharedPrefsRepository

    override suspend fun getNfcIds(): LiveData<Resource<NfcFetchResponse>> {
        val cred = fetcAuthCred()

        // The Elvis return exits early, so token is a non-null String inside the lambda below.
        val token = cred.second ?: return handleInvalidToken()

        // A null from makeCall also yields the "Invalid token!" message, so callers cannot tell a
        // failed call from a missing token by its text.
        return makeCall { nfcIdsCall(cred.first, token) }
            ?: handleInvalidToken()
    }

    override suspend fun getSpendingLimits(): LiveData<Resource<SpendingLimitResponse>> {
        val cred = fetcAuthCred()

        val token = cred.second ?: return handleInvalidToken()

        return makeCall { spendingLimitsCall(cred.first, token) }
            ?: handleInvalidToken()
    }

    override suspend fun getTxDetails(txId: String): LiveData<Resource<TxDetailsResponse>> {
        val cred = fetcAuthCred()

        val token = cred.second ?: return handleInvalidToken()

        return makeCall { txDetailsCall(cred.first, token, txId) }
            ?: handleInvalidToken()
    }

    /**
     * T is inferred from the caller's declared return type, so this one helper serves every
     * response model.
     */
    fun <T> handleInvalidToken(): MutableLiveData<Resource<T>> {
        val liveData = MutableLiveData<Resource<T>>()
        // postValue dispatches to the main thread, so the error arrives after this method returns
        // and observers see it asynchronously.
        liveData.postValue(
            Resource(
                Status.ERROR,
                null,
                "Invalid token!"
            )
        )
        return liveData
    }

    override suspend fun initiateUpdateBioData(body: InitiateVerifyBioDataBody): LiveData<Resource<InitiateVerifyBioDataResponse>> {
        val cred = fetcAuthCred()

        val token = cred.second ?: return handleInvalidToken()

        return makeCall { bioDataUpdateCall(cred.first, token, body) }
            ?: handleInvalidToken()
    }

    override suspend fun invitePerson(request: InviteRequest): LiveData<Resource<GenericResponse>> {
        val cred = fetcAuthCred()

        val token = cred.second ?: return handleInvalidToken()

        return makeCall { invitePersonCall(cred.first, token, request) }
            ?: handleInvalidToken()
    }

    /**
     * Logging in needs no stored token, so there is no early return or Elvis fallback here.
     */
    override suspend fun login(body: LoginBody): LiveData<Resource<LoginResponse>> {
        val cred = fetcAuthCred()

        return makeCall { loginCall(cred.first, body) }
    }

    override suspend fun loginThroughOtp(body: LoginBody): LiveData<Resource<LoginResponse>> {
        val cred = fetcAuthCred()

        return makeCall { otpLoginCall(cred.first, body) }
    }

    /**
     * Returns the same LoginResponse model as the login methods but, unlike them, requires a
     * stored token.
     */
    override suspend fun me(): LiveData<Resource<LoginResponse>> {
        val cred = fetcAuthCred()

        val token = cred.second ?: return handleInvalidToken()

        return makeCall { meCall(cred.first, token) }
            ?: handleInvalidToken()
    }

}
