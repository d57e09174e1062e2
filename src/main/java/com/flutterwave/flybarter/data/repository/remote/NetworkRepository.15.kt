/*
 * Builds the HTTP client, the Retrofit instance and the API service, and implements the remote
 * repository operations on top of them. The client from providesOkHttpClient goes into
 * providesRetrofit, whose Retrofit goes into providesApiService, so they are called in that order.
 * Each operation fetches an auth pair from fetcAuthCred and returns the LiveData that makeCall
 * gives back. Most of them route a null token or a null makeCall result to handleInvalidToken.
 */
package com.flutterwave.flybarter.data.repository.remote

import androidx.lifecycle.LiveData
import com.flutterwave.flybarter.BuildConfig
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.model.requests.PostVerifyRequest
import com.flutterwave.flybarter.data.model.requests.RateConvertBody
import com.flutterwave.flybarter.data.model.requests.RaveLoginBody
import com.flutterwave.flybarter.data.model.requests.RecentMerchantResponse
import com.flutterwave.flybarter.data.model.requests.ReferralResolveRequest
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.GetBarterContactsResponse
import com.flutterwave.flybarter.data.model.responses.RatesConvertResponse
import com.flutterwave.flybarter.data.requests.RedeemPointBody
import com.flutterwave.flybarter.data.responses.RedeemPointResponse
import com.flutterwave.flybarter.features.rave.alpha.data.RaveLoginResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.internal.bind.util.ISO8601Utils
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.File
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import n.a0
import n.b0
import n.c0
import n.f0
import n.l0.a
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkRepository : INetworkRepo {

  fun providesApiService(retrofit: Retrofit): ApiService =
    retrofit.create(ApiService::class.java)

  /**
   * Passes 3 minutes to each of three builder calls and adds debug-only interceptors. It then adds
   * the blocked-user and expired-token interceptors in every build type before building.
   */
  fun providesOkHttpClient(): c0 =
    c0.a().apply {
        K(3, TimeUnit.MINUTES)
        L(3, TimeUnit.MINUTES)
        f(3, TimeUnit.MINUTES)
        // Request logging is only attached outside release builds
        if (!BuildConfig.BUILD_TYPE.equals("release", ignoreCase = false)) {
          val httpLoggingInterceptor = a()
          httpLoggingInterceptor.b(a.a_2.BODY)
          b(httpLoggingInterceptor)
          a(i.g.a.a())
        }
        a(BlockedUserNetworkInterceptor())
        a(ExpiredTokenInterceptor())
    }.c()

  /**
   * nullSafe makes a JSON null read as a null Date and a null Date write as JSON null, so read and
   * write below never handle null themselves.
   */
  private val utcDateAdapter = object : TypeAdapter<Date>() {
    private val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
      timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun write(out: JsonWriter, value: Date?) {
      // SimpleDateFormat keeps mutable state, so this single shared instance is locked for each
      // format or parse call when requests run on several threads.
      synchronized(format) { out.value(format.format(value)) }
    }

    override fun read(input: JsonReader): Date? {
      val text = input.nextString()
      return try {
        synchronized(format) { format.parse(text) }
      } catch (e: ParseException) {
        try {
          ISO8601Utils.parse(text, ParsePosition(0))
        } catch (e2: ParseException) {
          throw JsonSyntaxException(text, e2)
        }
      }
    }
  }.nullSafe()

  fun providesRetrofit(okHttpClient: c0, baseUrl: String): Retrofit {
    // The quoted 'Z' is matched as a literal character, so the formatter is pinned to UTC and
    // timestamps such as "…T10:15:30.123Z" are read as UTC.
    val gson = GsonBuilder().registerTypeAdapter(Date::class.java, utcDateAdapter).create()
    // Every Date field in request and response bodies goes through utcDateAdapter by way of this
    // Gson instance.
    return Retrofit.Builder()
      .baseUrl(baseUrl)
      .client(okHttpClient)
      .addConverterFactory(GsonConverterFactory.create(gson))
      .build()
  }

  override suspend fun postVerify(request: PostVerifyRequest): LiveData<Resource<GenericResponse>> {
    val authCred = fetcAuthCred()
    // The Elvis returns early when the pair's second element is null. A null result from makeCall
    // also falls back to handleInvalidToken.
    val token = authCred.second ?: return handleInvalidToken()
    return makeCall { postVerifyCall(authCred.first, token, authCred = authCred, req = request) }
      ?: return handleInvalidToken()
  }

  override suspend fun profileImageUpload(file: File): LiveData<Resource<GenericResponse>> {
    val authCred = fetcAuthCred()
    val token = authCred.second ?: return handleInvalidToken()
    // The file is wrapped with the media type "multipart/form-data". It is then passed, with the
    // part name "picture" and the file's own name, to build the upload part.
    val reqFile = f0.c(a0.a("multipart/form-data"), file)
    val body = b0.c.c("picture", file.name, reqFile)
    return makeCall {
      profileImageUploadCall(
        body,
        authCred.first,
        token,
        authCred = authCred,
        file = file
      )
    }
      ?: return handleInvalidToken()
  }

  suspend override fun ratesConvert(body: RateConvertBody): LiveData<Resource<RatesConvertResponse>> {
    val authCred = fetcAuthCred()
    val token = authCred.second ?: return handleInvalidToken()
    return makeCall {
      ratesConvertCall(
        authCred.first,
        token,
        authCred = authCred,
        body = body
      )
    } ?: return handleInvalidToken()
  }

  /**
   * Unlike the token-checked operations, this one never reads the pair's second element and has no
   * handleInvalidToken fallback, so makeCall's result is returned as is.
   */
  override suspend fun raveLoginCheck(body: RaveLoginBody): LiveData<Resource<RaveLoginResponse>> {
    val authCred = fetcAuthCred()
    return makeCall { raveLoginCheckCall(authCred.first, get = body) }
  }

  override suspend fun recentMerchants(): LiveData<Resource<RecentMerchantResponse>> {
    val authCred = fetcAuthCred()
    val token = authCred.second ?: return handleInvalidToken()
    return makeCall { recentMerchantsCall(authCred.first, token, authCred = authCred) }
      ?: return handleInvalidToken()
  }

  override suspend fun redeemPoints(body: RedeemPointBody): LiveData<Resource<RedeemPointResponse>> {
    val authCred = fetcAuthCred()
    val token = authCred.second ?: return handleInvalidToken()
    return makeCall {
      redeemPointsCall(
        authCred.first,
        token,
        authCred = authCred,
        body = body
      )
    } ?: return handleInvalidToken()
  }

  /**
   * Same shape as raveLoginCheck: only the pair's first element is passed, and no token check or
   * fallback is made.
   */
  override suspend fun referralResolve(request: ReferralResolveRequest): LiveData<Resource<GetBarterContactsResponse>> {
    val authCred = fetcAuthCred()
    return makeCall { referralResolveCall(authCred.first, body = request) }
  }
}
