/*
 * Creates Retrofit clients on first use and wraps account, BVN, voice and card-withdrawal API
 * calls so each returns a LiveData holding a Resource. Each request method first calls
 * fetcAuthCred and sends the hash from its first element as a header. validateBvn and
 * withdrawFromCard also need a token from the second element, and return handleInvalidToken when
 * it is null. Every call goes through makeCall, which runs the request on the IO dispatcher and
 * maps success, HTTP errors and thrown exceptions onto Status values posted to a new LiveData.
 */
package com.flutterwave.flybarter.data.repository.remote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.flutterwave.flybarter.data.ErrorBody
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.BvnValidateBody
import com.flutterwave.flybarter.data.model.requests.RegisterOtpConfirmBody
import com.flutterwave.flybarter.data.model.requests.VoiceRequestBody
import com.flutterwave.flybarter.data.model.requests.WithdrawFromCardBody
import com.flutterwave.flybarter.data.model.responses.BvnValidateResponse
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.LoginResponse
import com.flutterwave.flybarter.data.model.responses.Token
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException

class NetworkRepository : INetworkRepo {

    /**
     * Both Retrofit instances use this one client, so they share its connection pool and settings;
     * nothing is built until first access.
     */
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().build()
    }

    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(Constants.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Uses a second base URL with the same ApiService interface; only gitHubService is created
     * from it.
     */
    val gitHubRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(Constants.gitHubBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    val gitHubService: ApiService by lazy {
        gitHubRetrofit.create(ApiService::class.java)
    }

    /**
     * The request methods below all use this service, not gitHubService.
     */
    val service: ApiService by lazy {
        retrofit.create(ApiService::class.java)
    }


    suspend fun validateAccountSignUpv2(
        body: RegisterOtpConfirmBody
    ): LiveData<Resource<GenericResponse>> {
        // Only the credential hash is sent; unlike validateBvn, no bearer token is read or
        // required.
        val authCred = fetcAuthCred().first
        val data = makeCall {
            service.validateAccountSignUpv2(
                header = authCred.hash,
                body = body
            )
        }
        return data
    }

    suspend fun validateAccountWithOtp(
        body: RegisterOtpConfirmBody
    ): LiveData<Resource<LoginResponse>> {
        val authCred = fetcAuthCred().first
        val data = makeCall {
            service.validateAccountWithOtp(
                header = authCred.hash,
                body = body
            )
        }
        return data
    }

    override suspend fun validateBvn(body: BvnValidateBody): LiveData<Resource<BvnValidateResponse>> {
        val authCreds = fetcAuthCred()
        // A missing token ends the call before any network request, returning whatever
        // handleInvalidToken gives.
        val token = authCreds.second ?: return handleInvalidToken()
        val authCred = authCreds.first

        val data =
            makeCall {
                // The first argument is "Bearer " followed by the token string, so a token "abc"
                // becomes "Bearer abc"; the hash is passed as the second argument.
                service.validateBvn("Bearer ${token.token}", authCred.hash, body = body)
            } ?: return handleInvalidToken()

        return data
    }

    suspend fun voiceRequest(body: VoiceRequestBody): LiveData<Resource<GenericResponse>> {
        val authCred = fetcAuthCred().first
        val data = makeCall {
            service.voiceRequest(
                header = authCred.hash,
                body = body
            )
        }
        return data
    }

    suspend fun withdrawFromCard(body: WithdrawFromCardBody): LiveData<Resource<GenericResponse>> {
        val authCreds = fetcAuthCred()
        // This is the same token check as in validateBvn, and it runs before the request.
        val token = authCreds.second ?: return handleInvalidToken()
        val authCred = authCreds.first
        val data = makeCall {
            service.withdrawFromCard("Bearer ${token.token}", authCred.hash, body = body)
        } ?: return handleInvalidToken()
        return data
    }

    /**
     * As a data class, it gets equality, hashCode and copy from its three strings.
     */
    data class AuthCred(val customerRef: String, val userId: String, val hash: String)

    companion object {

        /**
         * The message is the ErrorBody serialised to a JSON string, not plain text.
         */
        private fun <T> onNoInternet(postValue: MutableLiveData<Resource<T>>) {

            postValue.postValue(
                Resource(
                    Status.FAILURE,
                    null,
                    Gson().toJson(ErrorBody("Oops! Unable to connect. Please check your network connection and try again."))
                )
            )
        }

        // Runs the call on the IO dispatcher and posts its outcome as a Resource.
        suspend fun <T> makeCall(data: suspend () -> Response<T>): LiveData<Resource<T>> {
            // Each call gets its own LiveData, so results from separate calls never mix.
            val postValue: MutableLiveData<Resource<T>> = MutableLiveData()
            return try {
                // Only the request itself runs on IO; the response is handled back on the caller's
                // context.
                val response = withContext(Dispatchers.IO) { data() }

                // This is true for 2xx codes; body() can still be null, for example on a 204
                // response.
                if (response.isSuccessful) {
                    postValue.postValue(
                        Resource(
                            Status.SUCCESS,
                            response.body(), response.message()
                        )
                    )
                } else if (response.errorBody().toString()
                        .contains("Unable to resolve host")
                ) {
                    onNoInternet(postValue)
                } else {
                    // Retrofit gives a null body() for unsuccessful responses, so the data is null
                    // here. string() consumes the error stream, and the code, such as 404, is
                    // kept.
                    postValue.postValue(
                        Resource(
                            Status.ERROR, response.body(),
                            response.errorBody()?.string(), response.code()
                        )
                    )
                }
                // postValue sets the value later on the main thread, so reading value right after
                // this returns can give null.
                postValue
            } catch (e: CancellationException) {
                // A cancelled caller is not a connectivity failure.
                throw e
            } catch (e: IOException) {
                // IOException covers timeouts and unreachable hosts, which are reported the same
                // way as having no connection.
                onNoInternet(postValue)
                postValue
            } catch (e: Exception) {
                // Any other exception becomes ERROR with its message, which may be null.
                postValue.postValue(Resource(Status.ERROR, null, e.message))
                postValue
            }
        }
    }

}
