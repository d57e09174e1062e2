/*
 * Keeps the element type List<ProductType> so Gson deserializes each item as ProductType.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.ProductType
import com.google.gson.reflect.TypeToken

internal class SaveAllProductsTypeType : TypeToken<List<ProductType>>()
