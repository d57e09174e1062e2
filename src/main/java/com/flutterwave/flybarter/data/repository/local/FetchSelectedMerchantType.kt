/*
 * Captures the RecentMerchantResponseData type, from the requests package, for Gson conversion.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.requests.RecentMerchantResponseData
import com.google.gson.reflect.TypeToken

class FetchSelectedMerchantType : TypeToken<RecentMerchantResponseData>()
