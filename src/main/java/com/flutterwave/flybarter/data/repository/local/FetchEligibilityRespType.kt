/*
 * Captures the LoanEligibilityResponse type as a Gson TypeToken for JSON conversion.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.LoanEligibilityResponse
import com.google.gson.reflect.TypeToken

class FetchEligibilityRespType : TypeToken<LoanEligibilityResponse>()
