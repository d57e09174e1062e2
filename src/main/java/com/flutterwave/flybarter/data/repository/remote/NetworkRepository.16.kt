/*
 * Turns server API calls into LiveData<Resource<...>> results, all through one pattern. Each of
 * the eight methods reads a pair from fetcAuthCred and passes its first element to serverApi.
 * register and resendOtp send no token and return makeCall's result as it is, so they can return
 * null. The other six need the pair's second element as a token and fall back to
 * handleInvalidToken in two cases: when the token is null, and when makeCall yields null.
 */
package com.flutterwave.flybarter.data.repository.remote

import androidx.lifecycle.LiveData
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.model.requests.AccountResolveRequest
import com.flutterwave.flybarter.data.model.requests.AddToBagRequestBody
import com.flutterwave.flybarter.data.model.requests.OtpResendBody
import com.flutterwave.flybarter.data.model.requests.RemoveNfcBody
import com.flutterwave.flybarter.data.model.requests.RequestMoneyBody
import com.flutterwave.flybarter.data.model.requests.ResetPinBody
import com.flutterwave.flybarter.data.model.requests.SignUpBody
import com.flutterwave.flybarter.data.model.responses.AccountResolveResponse
import com.flutterwave.flybarter.data.model.responses.CartResponse
import com.flutterwave.flybarter.data.model.responses.GenericResponse

class NetworkRepository :
    INetworkRepo {

    override suspend fun register(
        body: SignUpBody
    ): LiveData<Resource<GenericResponse>>? {
        // Only the first element of the pair is used, so this method never checks for a token.
        val cred = fetcAuthCred().first
        return makeCall<GenericResponse> {
            // No elvis fallback here, so a null from makeCall reaches the caller, as the nullable
            // return type allows.
            serverApi.register(cred, body)
        }
    }

    override suspend fun remindNotifsId(
        id: String
    ): LiveData<Resource<GenericResponse>> {
        val (cred, token) = fetcAuthCred()
        // This returns early, before serverApi is called, so no request is sent without a token.
        if(token==null)return handleInvalidToken()
        return makeCall {
            serverApi.remind(cred, token, id)
        } ?: handleInvalidToken()
    }


    override suspend fun removeItemFromBag(
        body: AddToBagRequestBody
    ): LiveData<Resource<CartResponse>> {
        // This follows the same token-guarded pattern as remindNotifsId. The only difference is
        // the CartResponse result type.
        val (cre,token) = fetcAuthCred()
        if(token==null)return handleInvalidToken()
        return makeCall {
            serverApi.removeFromBag(cre, token, body)
        } ?: handleInvalidToken()
    }

    override suspend fun removeNfc(
        body: RemoveNfcBody
    ): LiveData<Resource<GenericResponse>> {
        val (cred, token) = fetcAuthCred()
        if(token==null)return handleInvalidToken()
        return makeCall {
            serverApi.removeNfc(cred, token, body)
        } ?: handleInvalidToken()
    }

    override suspend fun requestMoney(
        body: RequestMoneyBody
    ): LiveData<Resource<GenericResponse>> {
        val (cred, token) = fetcAuthCred()
        if(token==null)return handleInvalidToken()
        return makeCall {
            serverApi.requestMoney(cred, token, body)
        } ?: handleInvalidToken()
    }

    override suspend fun resendOtp(
        body: OtpResendBody
    ): LiveData<Resource<GenericResponse>>? {
        // Like register, this call needs no token and passes a null result through.
        val cred = fetcAuthCred().first
        return makeCall {
            serverApi.resendOtp(cred, body)
        }
    }

    override suspend fun resetPin(
        body: ResetPinBody
    ): LiveData<Resource<GenericResponse>> {
        val (cred, token) = fetcAuthCred()
        if(token==null)return handleInvalidToken()
        return makeCall {
            serverApi.resetPin(cred, token, body)
        } ?: handleInvalidToken()
    }

    override suspend fun resolveAccount(
        body: AccountResolveRequest
    ): LiveData<Resource<AccountResolveResponse>> {
        val (cred, token) = fetcAuthCred()
        // The return type here is inferred as Resource<AccountResolveResponse>, taken from the
        // declared return type of this method.
        if(token==null)return handleInvalidToken()
        return makeCall {
            serverApi.resolveAccount(cred, token, body)
        } ?: handleInvalidToken()
    }

}
