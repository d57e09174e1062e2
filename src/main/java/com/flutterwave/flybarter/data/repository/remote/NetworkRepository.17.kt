/*
 * Sends each remote request through the Retrofit service, wrapping the call in makeCall, and adds
 * session details read from shared preferences. Session-bound methods first call fetcAuthCred;
 * when a token is stored they pass its access token, the fixed device id, the course and
 * institution codes from the token's user details, and the stored username alongside the caller's
 * arguments. When no token is stored they return handleInvalidToken() and the service is not
 * called. Sign-up, BVN and OTP verification, resend, password change and the login-attempt OTP
 * send only the device id and body, so they run with or without a session. Both injected fields
 * must be set before any method is called, because reading an unset lateinit property throws.
 */
package com.flutterwave.flybarter.data.repository.remote

import androidx.lifecycle.LiveData
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.model.requests.DeleteCardBody
import com.flutterwave.flybarter.data.model.requests.IdentifierBody
import com.flutterwave.flybarter.data.model.requests.ResolveNfcIdResponse
import com.flutterwave.flybarter.data.model.requests.SendMoneyBody
import com.flutterwave.flybarter.data.model.requests.SendRequestMoneyResolveRequest
import com.flutterwave.flybarter.data.model.responses.BillCustomerResolveResponse
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.GetBarterContactSendRequestResponse
import com.flutterwave.flybarter.data.model.responses.MerchantIdResolveResponse
import com.flutterwave.flybarter.data.model.responses.Token
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import javax.inject.Inject

class NetworkRepository:INetworkRepo {

    /**
     * Set by field injection, not by the constructor, so a NetworkRepository built by hand has no
     * service until an injector fills this field.
     */
    @Inject
    lateinit var retrofitService: FlyBarterService

    /**
     * Holds the session values that fetcAuthCred reads again on every request.
     */
    @Inject
    lateinit var sharedPrefsRepository: SharedPrefsRepository

    /**
     * Reads the token, username and password fresh on each call with no caching, so a token saved
     * or cleared between two requests shows up in the next one. The AuthCred is always built here,
     * so the first element of the pair is never null even though its type allows it.
     */
    fun fetcAuthCred(): Pair<AuthCred?, Token?>{
        val token = sharedPrefsRepository.getToken()
        val username = sharedPrefsRepository.getUsername()
        val password = sharedPrefsRepository.getPassword()
        return Pair(AuthCred(username,password),token)
    }

    override suspend fun exchangeCurrency(authorization: String,
        body: ExchangeCurrencyBody
    ): LiveData<Resource<ExchangeCurrencyResponse>> {
        // Destructuring gives the pair's first element as authCred and its second as token; only
        // the token decides whether the request is made.
        val (authCred,token)= fetcAuthCred()
        // The return inside let leaves the whole function with makeCall's result, so
        // handleInvalidToken() below runs only when the stored token is null.
        token?.let {
            return makeCall {
                // This is the only method here that takes a caller-supplied authorization value,
                // and it is sent in addition to the stored access token, not in place of it.
                retrofitService.exchangeCurrency(
                    authorization = authorization,
                    accessToken = token.accessToken,
                    deviceId = Constants.DEVICE_ID,
                    courseCode = token.userDetailsResponse?.user?.course?.code,
                    institutionCode = token.userDetailsResponse?.user?.institution?.code,
                    username = authCred?.username,
                    body = body
                )
            }
        }
        return handleInvalidToken()
    }

    /**
     * status, filter and page are passed to the service as the same strings, with no parsing or
     * checks here.
     */
    override suspend fun fetchTransactionHistory(status: String, filter: String, page: String): LiveData<Resource<TransactionHistoryResponse>> {
        val(authCred,token)= fetcAuthCred()
        token?.let {
            return makeCall {
                retrofitService.fetchTransactionHistory(
                    accessToken = token.accessToken,
                    deviceId = Constants.DEVICE_ID,
                    courseCode = token.userDetailsResponse?.user?.course?.code,
                    institutionCode = token.userDetailsResponse?.user?.institution?.code,
                    username = authCred?.username,
                    status = status,
                    filter = filter,
                    page = page
                )
            }
        }
        return handleInvalidToken()
    }

    override suspend fun downloadTransactionHistory(
        body: DownloadTransactionHistoryBody
    ): LiveData<Resource<DownloadTransactionHistoryDataResponse>> {
        val (authCred,token)= fetcAuthCred()
        token?.let {
            return makeCall {
                // courseCode and institutionCode go through as null whenever userDetailsResponse,
                // user, course or institution is null on the stored token; the request is still
                // sent.
                retrofitService.downloadTransactionHistory(
                    accessToken = token.accessToken,
                    deviceId = Constants.DEVICE_ID,
                    courseCode = token.userDetailsResponse?.user?.course?.code,
                    institutionCode = token.userDetailsResponse?.user?.institution?.code,
                    username = authCred?.username,
                    body = body
                )
            }
        }
        return handleInvalidToken()
    }

    override suspend fun changePassword(body: ForgotPasswordRequest): LiveData<Resource<GenericResponse>> {
        val (authCred,_)= fetcAuthCred()
        // No token check, so a password change request goes out even when no session is stored.
        return makeCall {
            retrofitService.changePassword(
                deviceId = Constants.DEVICE_ID,
                body = body
            )
        }
    }

    override suspend fun signUp(
        body: SignUpRequest
    ): LiveData<Resource<AuthResponse>> {
        val (authCred,_)= fetcAuthCred()

        // Sign-up sends only the device id and the request body, which lets it run before any
        // token exists.
        return makeCall { retrofitService.signUp(
            deviceId = Constants.DEVICE_ID,
            body = body
         )
        }
    }

    override suspend fun verifyBvn(
        body: VerifyRequest
    ): LiveData<Resource<AuthResponse>> {

        val (authCred,_)= fetcAuthCred()

        // BVN verification, like sign-up, needs no stored session and sends no user or course
        // details.
        return makeCall { retrofitService.verifyBvn(
            deviceId = Constants.DEVICE_ID,
            body = body
        )
        }
    }

    override suspend fun verifyOTP(
        body: VerifyRequest
    ): LiveData<Resource<AuthResponse>> {
        val (authCred,_)= fetcAuthCred()
        // OTP verification takes the same VerifyRequest type as BVN verification and uses the same
        // header set: the device id only.
        return makeCall { retrofitService.verifyOTP(
            deviceId = Constants.DEVICE_ID,
            body = body
        )
        }
    }

    override suspend fun resendBvnOrOTP(body: VerifyRequest): LiveData<Resource<GenericResponse>> {
        val (authCred,_)= fetcAuthCred()
        // Resending works without a session, so it can be called again while sign-up is still in
        // progress.
        return makeCall { retrofitService.resendBvnOrOTP(
            deviceId = Constants.DEVICE_ID,
            body = body
        )
        }
    }

    override suspend fun resolveBillPayRef(
        billerId: String, customerId: String, customerIdString: String
    ): LiveData<Resource<BillCustomerResolveResponse>> {
        val(authCred,token)= fetcAuthCred()
        // This expression form works like the early-return form above: the let block runs when a
        // token is stored, and the elvis branch returns handleInvalidToken() when it is null.
        return token?.let {
            makeCall {
                // billerId, customerId and customerIdString are passed through unchanged next to
                // the session values.
                retrofitService.resolveBillPayRef(
                    accessToken = token.accessToken,
                    deviceId = Constants.DEVICE_ID,
                    courseCode = token.userDetailsResponse?.user?.course?.code,
                    institutionCode = token.userDetailsResponse?.user?.institution?.code,
                    username = authCred?.username,
                    billerId = billerId,
                    customerId = customerId,
                    customerIdString = customerIdString
                )
            }
        } ?: handleInvalidToken()
    }

    override suspend fun resolveMerchantId(
        merchantId: String
    ): LiveData<Resource<MerchantIdResolveResponse>> {
        val(authCred,token)= fetcAuthCred()
        return token?.let {
            makeCall {
                // The merchant id string is sent as the request body, not as a separate named
                // parameter.
                retrofitService.resolveMerchantId(
                    accessToken = token.accessToken,
                    deviceId = Constants.DEVICE_ID,
                    courseCode = token.userDetailsResponse?.user?.course?.code,
                    institutionCode = token.userDetailsResponse?.user?.institution?.code,
                    username = authCred?.username,
                    body = merchantId
                )
            }
        } ?: handleInvalidToken()
    }

    override suspend fun resolveNfcId(
        nfcId: String
    ): LiveData<Resource<ResolveNfcIdResponse>> {
        val(authCred,token)= fetcAuthCred()
        return token?.let {
            makeCall {
                // The NFC id is sent as the body, in the same way as the merchant id in
                // resolveMerchantId.
                retrofitService.resolveNfcId(
                    accessToken = token.accessToken,
                    deviceId = Constants.DEVICE_ID,
                    courseCode = token.userDetailsResponse?.user?.course?.code,
                    institutionCode = token.userDetailsResponse?.user?.institution?.code,
                    username = authCred?.username,
                    body = nfcId
                )
            }
        } ?: handleInvalidToken()
    }

    override suspend fun sendMoney(
        body: SendMoneyBody
    ): LiveData<Resource<GenericResponse>> {
        val(authCred,token)= fetcAuthCred()
        return token?.let {
            makeCall {
                // The money-transfer body goes out with the full set of session values; with no
                // stored token, no transfer request is made at all.
                retrofitService.sendMoney(
                    accessToken = token.accessToken,
                    deviceId = Constants.DEVICE_ID,
                    courseCode = token.userDetailsResponse?.user?.course?.code,
                    institutionCode = token.userDetailsResponse?.user?.institution?.code,
                    username = authCred?.username,
                    body = body
                )
            }
        } ?: handleInvalidToken()
    }

    override suspend fun sendOtpToVerifyAfterMultipleLoginAttempt(
        body: IdentifierBody
    ): LiveData<Resource<GenericResponse>> {
        // Called without checking for a stored session token
        val(authCred,_)= fetcAuthCred()
        // Only the device id and the identifier body are sent, because no session values are used
        // here.
        return makeCall {
            retrofitService.sendOtpToVerifyAfterMultipleLoginAttempt(
                deviceId = Constants.DEVICE_ID,
                body = body
            )
        }
    }

    override suspend fun sendRequestMoneyResolve(
        body: SendRequestMoneyResolveRequest?
    ): LiveData<Resource<GetBarterContactSendRequestResponse>> {
        val(authCred,token)= fetcAuthCred()
        return token?.let {
            makeCall {
                // body may be null and is passed to the service as null; this method does not
                // check it.
                retrofitService.sendRequestMoneyResolve(
                    accessToken = token.accessToken,
                    deviceId = Constants.DEVICE_ID,
                    courseCode = token.userDetailsResponse?.user?.course?.code,
                    institutionCode = token.userDetailsResponse?.user?.institution?.code,
                    username = authCred?.username,
                    body = body
                )
            }
        } ?: handleInvalidToken()
    }

    override suspend fun setCardAsDefault(
        body: DeleteCardBody?
    ): LiveData<Resource<GenericResponse>> {
        val(authCred,token)= fetcAuthCred()
        return token?.let {
            makeCall {
                // The DeleteCardBody, nullable here, is passed through unchanged, with the same
                // session values and null-token fallback as the other session-bound calls.
                retrofitService.setCardAsDefault(
                    accessToken = token.accessToken,
                    deviceId = Constants.DEVICE_ID,
                    courseCode = token.userDetailsResponse?.user?.course?.code,
                    institutionCode = token.userDetailsResponse?.user?.institution?.code,
                    username = authCred?.username,
                    body = body
                )
            }
        } ?: handleInvalidToken()
    }

}
