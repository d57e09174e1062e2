/*
 * Captures the ChangePlanBody type as a Gson TypeToken for JSON conversion.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.requests.ChangePlanBody
import com.google.gson.reflect.TypeToken

class FetchChangePlanRequestType : TypeToken<ChangePlanBody>()
