/*
 * Captures List<BillCategory> so Gson restores BillCategory elements rather than untyped maps.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.BillCategory
import com.google.gson.reflect.TypeToken

class FetchFeaturedBillProductsType : TypeToken<List<BillCategory?>?>()
