/*
 * Captures the AvailableLimit type as a Gson TypeToken for JSON conversion.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.AvailableLimit
import com.google.gson.reflect.TypeToken

class FetchAvailableLimitType : TypeToken<AvailableLimit>()
