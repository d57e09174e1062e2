/*
 * Captures List<RecentBillsResponseData> so Gson rebuilds each element as that class, not a map.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.RecentBillsResponseData
import com.google.gson.reflect.TypeToken

class FetchRecentBillPaymentsType : TypeToken<List<RecentBillsResponseData>>()
