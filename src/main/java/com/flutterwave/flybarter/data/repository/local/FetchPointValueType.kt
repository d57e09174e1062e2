/*
 * Captures the PointValueResponse type as a Gson TypeToken for JSON conversion.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.responses.PointValueResponse
import com.google.gson.reflect.TypeToken

class FetchPointValueType : TypeToken<PointValueResponse>()
