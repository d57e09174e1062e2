/*
 * Gson type token capturing LoanEligibilityResponse, so stored JSON is rebuilt as that response
 * class.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.LoanEligibilityResponse
import com.google.gson.reflect.TypeToken

internal class SaveEligibilityRespType : TypeToken<LoanEligibilityResponse>()
