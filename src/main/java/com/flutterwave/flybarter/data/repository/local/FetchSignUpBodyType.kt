/*
 * Captures the SignUpBody type as a Gson TypeToken for JSON conversion.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.requests.SignUpBody
import com.google.gson.reflect.TypeToken

class FetchSignUpBodyType : TypeToken<SignUpBody>()
