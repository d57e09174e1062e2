/*
 * Captures the MerchantPaymentRequest type as a Gson TypeToken for JSON conversion work.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.requests.MerchantPaymentRequest
import com.google.gson.reflect.TypeToken

class FetchMerchantPayRequestType : TypeToken<MerchantPaymentRequest>()
