package com.flutterwave.flybarter.data.repository.remote

import android.os.Build
import androidx.lifecycle.LiveData
import com.flutterwave.flybarter.App
import com.flutterwave.flybarter.BuildConfig
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.model.requests.AcceptRequestMoneyCompleteBody
import com.flutterwave.flybarter.data.model.requests.AddBankRequest
import com.flutterwave.flybarter.data.model.requests.AddToBagRequestBody
import com.flutterwave.flybarter.data.model.requests.LoanRequest
import com.flutterwave.flybarter.data.model.requests.NfcCardNoRequestBody
import com.flutterwave.flybarter.data.model.requests.SubActionRequest
import com.flutterwave.flybarter.data.model.requests.TxNoteRequest
import com.flutterwave.flybarter.data.model.responses.CartResponse
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.Token
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.google.gson.GsonBuilder
import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor
import com.readystatesoftware.chuck.ChuckInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Remote data source: builds the HTTP clients and services lazily and wraps the authenticated
// API calls, falling back to an invalid-token result when no token is stored or the call yields nothing.
class NetworkRepository(sharedPrefsRepository: SharedPrefsRepository) : INetworkRepo {
    private val okHttpClient by lazy {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        val okBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
        okBuilder.addInterceptor(OkHttpProfilerInterceptor())
        okBuilder.addInterceptor(loggingInterceptor)
        if (BuildConfig.BUILD_TYPE == "debug") {
            okBuilder.addInterceptor(ChuckInterceptor(App.context!!))
        }
        val httpClient = okBuilder
                .addInterceptor(Interceptor { addSourceHeader(it) })
                .build()
        httpClient
    }

    private val retrofit by lazy {
        val retrofitClient = Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(Companion.API_V5)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls()
                        .create()))
        retrofitClient.build()
    }

    private val gitHubRetrofit by lazy {
        Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(Companion.CACHIFY_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls()
                        .create()))
                .build()
    }

    private val gitHubService by lazy {
        gitHubRetrofit.create(GitHubService::class.java)
    }

    private val service by lazy { retrofit.create(FlyBarterApi::class.java) }

    lateinit var sharedPrefsRepository: SharedPrefsRepository

    init {
        this.sharedPrefsRepository = sharedPrefsRepository
    }

    // Returns null while the preferences repository has not been set.
    private fun fetchTokens(): Token? {
        if (this::sharedPrefsRepository.isInitialized) {
            return sharedPrefsRepository.fetchToken()
        }
        return null
    }

    suspend fun acceptRequestMoney(body: AcceptRequestMoneyCompleteBody): LiveData<Resource<GenericResponse>> {
        val cred = fetcAuthCred()
        return if (cred.second != null) {
            makeCall { service: FlyBarterApi, data: Any? ->
                val token = cred.second
                service.acceptRequestMoneyAsync(
                    PIN_KEY, cred.first.userID, encrypt(body.getString()), token!!
                )
                    .execute()
            } ?: handleInvalidToken()
        }
        else        {
            handleInvalidToken()
        }
    }

    suspend fun actionSub(request: SubActionRequest): LiveData<Resource<GenericResponse>> {
        val cred = fetcAuthCred()
        return if (cred.second != null) {
            makeCall { service: FlyBarterApi, data: Any? ->
                val token = cred.second
                service.actionSubAsync(
                    PIN_KEY, cred.first.userID, request.subId!!, token!!
                )
                    .execute()
            } ?: handleInvalidToken()
        } else {
            handleInvalidToken()
        }
    }

    suspend fun addBank(request: AddBankRequest): LiveData<Resource<GenericResponse>> {
        val cred = fetcAuthCred()
        return if (cred.second != null) {
            makeCall { service: FlyBarterApi, data: Any? ->
                val token = cred.second
                service.addBankAsync(
                   PIN_KEY, cred.first.userID, request.accountNumber!!, request.bankCode!!, token!!
                ).execute()
            } ?: handleInvalidToken()
        } else {
            handleInvalidToken()
        }
    }

    suspend fun addNfcCard(body: NfcCardNoRequestBody): LiveData<Resource<GenericResponse>> {
        val cred = fetcAuthCred()
        return if (cred.second != null) {
            makeCall { service: FlyBarterApi, data: Any? ->
                val token = cred.second
                service.addNfcCardAsync(
                    cred.first.userID, encrypt(body.getString(), ivParams), token!!,
                    Build.VERSION.RELEASE
                )
                    .execute()
            } ?: handleInvalidToken()
        } else {
            handleInvalidToken()
        }
    }

    suspend fun addNoteTx(request: TxNoteRequest): LiveData<Resource<GenericResponse>> {
        val cred = fetcAuthCred()
        return if (cred.second != null) {
            makeCall { service: FlyBarterApi, data: Any? ->
                val token = cred.second
                service.addSubNoteAsync(
                    PIN_KEY,
                    cred.first.userID,
                    request.txId!!,
                    request.note!!, token!!
                )
                    .execute()
            } ?: handleInvalidToken()

        } else {
            handleInvalidToken()
        }
    }

    suspend fun addToBag(body: AddToBagRequestBody): LiveData<Resource<CartResponse>> {
        val cred = fetcAuthCred()
        return if (cred.second != null) {
            makeCall { service: FlyBarterApi, data: Any? ->
                val token = cred.second
                service.addToBagAsync(
                    cred.first.userID,
                    PIN_KEY,
                    encrypt(body.getString()), token!!
                )
                    .execute()
            } ?: handleInvalidToken()
        } else {
            handleInvalidToken()
        }
    }

    suspend fun applyLoan(request: LoanRequest): LiveData<Resource<GenericResponse>> {
        val cred = fetcAuthCred()
        return if (cred.second != null) {
            makeCall { service: FlyBarterApi, args: Any? ->
                val token = cred.second
                service.applyLoanAsync(request.loanAmount!!, cred.first.userID, token!!).execute()
            } ?: handleInvalidToken()
        } else {
            handleInvalidToken()
        }
    }

}
