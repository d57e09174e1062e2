/*
 * Keeps the element type of List<DealsProductItem> so that Gson builds typed items.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.DealsProductItem
import com.google.gson.reflect.TypeToken

internal class SaveDealsProductsType : TypeToken<List<DealsProductItem>>()
