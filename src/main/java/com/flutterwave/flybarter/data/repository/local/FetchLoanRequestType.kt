/*
 * Captures the LoanRequest type as a Gson TypeToken for JSON conversion.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.requests.LoanRequest
import com.google.gson.reflect.TypeToken

class FetchLoanRequestType : TypeToken<LoanRequest>()
