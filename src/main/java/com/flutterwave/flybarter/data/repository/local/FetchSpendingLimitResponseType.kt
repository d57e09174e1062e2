/*
 * Captures the SpendingLimitResponse type as a Gson TypeToken for JSON conversion work.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.SpendingLimitResponse
import com.google.gson.reflect.TypeToken

class FetchSpendingLimitResponseType : TypeToken<SpendingLimitResponse>()
