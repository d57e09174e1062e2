/*
 * Captures the LoginResponse type as a Gson TypeToken for JSON conversion.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.LoginResponse
import com.google.gson.reflect.TypeToken

class FetchLoginResponseType : TypeToken<LoginResponse>()
