/*
 * Captures the PlansResponse type as a Gson TypeToken for JSON conversion.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.PlansResponse
import com.google.gson.reflect.TypeToken

class FetchPlansResponseType : TypeToken<PlansResponse>()
