/*
 * Captures List<ProductType>; the Kotlin ? marks vanish in the reflected Java type.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.ProductType
import com.google.gson.reflect.TypeToken

class FetchAllProductTypeType : TypeToken<List<ProductType?>?>()
