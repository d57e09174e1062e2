/*
 * OkHttp interceptor that turns a 401 or 403 reply to any request carrying an Authorization header
 * into a sign-out. It posts a SignOutEvent and swaps the body for a JSON ErrorBody message while
 * keeping the status code. Requests without that header, and all other codes, are returned
 * untouched.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.ErrorBody
import com.flutterwave.flybarter.data.events.SignOutEvent
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class ExpiredTokenInterceptor : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    var response = chain.proceed(request)
    request.url.encodedPath

    if (request.header("Authorization") != null) {
      if (listOf(403, 401).contains(response.code)) {
        val bContentType = response.body?.contentType()
        val newBody = Gson().toJson(ErrorBody("You need to log in to continue"))
        EventBus.getDefault().post(SignOutEvent())
        val newResponse = response.newBuilder()
        newResponse.body(ResponseBody.create(bContentType, newBody))
        // The original body is closed because it is replaced and never read.
        response.body?.close()
        response = newResponse.build()
      }
    }

    return response
  }
}
