/*
 * Captures List<DealsProductItem> so Gson knows each element's class despite erasure.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.DealsProductItem
import com.google.gson.reflect.TypeToken

class FetchDealsProductsType : TypeToken<List<DealsProductItem?>?>()
