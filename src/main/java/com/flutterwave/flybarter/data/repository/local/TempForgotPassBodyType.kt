/*
 * Captures ForgotPassCompleteBody so that Gson can rebuild the stored request body.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.requests.ForgotPassCompleteBody
import com.google.gson.reflect.TypeToken

internal class TempForgotPassBodyType : TypeToken<ForgotPassCompleteBody>()
