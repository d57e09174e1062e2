/*
 * Captures the MvisaPayNewBody type as a Gson TypeToken for JSON conversion.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.features.payWithmVisa.data.MvisaPayNewBody
import com.google.gson.reflect.TypeToken

class FetchMVisaBodyType: TypeToken<MvisaPayNewBody>()
