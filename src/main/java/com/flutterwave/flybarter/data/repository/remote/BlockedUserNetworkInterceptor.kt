/*
 * OkHttp interceptor that acts only on the profile request. When that call succeeds or returns
 * 400, it reads the body, posts a SignOutEvent on EventBus for a 400 or a blocked StatusId, and
 * passes on a rebuilt response carrying the same body text. Every other request passes through
 * unchanged.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.events.SignOutEvent
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class BlockedUserNetworkInterceptor : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()

    var response = chain.proceed(request)

    // encodedPath excludes host and query string, so only this exact path matches.
    if (request.url.encodedPath == "/api/v1/barter/profile/me") {

      if (response.isSuccessful || response.code == 400) {
        // string() consumes the body; a body that is not a JSON object makes JSONObject throw out
        // of intercept.
        val responseBody = response.body?.string()
        val bContentType = response.body?.contentType()
        responseBody?.let { bodyString ->
          val json = JSONObject(bodyString)
          val user = json.optJSONObject("data")
          val statusId = user?.optString("StatusId")

          statusId.toString()
          // A status of "3" marks a blocked user, who gets signed out
          if (statusId == "3" || response.code == 400) {
            EventBus.getDefault().post(SignOutEvent())
          }
          // The body was consumed above, so the response is rebuilt with a fresh copy
          val newResponse = response.newBuilder()
          newResponse.body(ResponseBody.create(bContentType, bodyString))
          response = newResponse.build()
        }
      }
    }

    return response
  }
}
