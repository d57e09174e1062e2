/*
 * Captures List<BillCategory> so that Gson deserializes each element as a BillCategory.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.BillCategory
import com.google.gson.reflect.TypeToken

internal class SaveFeaturedBillProductsType : TypeToken<List<BillCategory>>()
