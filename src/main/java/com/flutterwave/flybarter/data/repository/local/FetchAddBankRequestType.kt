/*
 * Captures the AddBankRequest type as a Gson TypeToken for JSON conversion.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.requests.AddBankRequest
import com.google.gson.reflect.TypeToken

class FetchAddBankRequestType : TypeToken<AddBankRequest>()
