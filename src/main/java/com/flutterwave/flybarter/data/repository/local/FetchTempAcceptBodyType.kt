/*
 * Captures the AcceptRequestMoneyCompleteBody type as a Gson TypeToken for JSON conversion work
 * here.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.requests.AcceptRequestMoneyCompleteBody
import com.google.gson.reflect.TypeToken

class FetchTempAcceptBodyType : TypeToken<AcceptRequestMoneyCompleteBody>()
