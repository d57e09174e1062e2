/*
 * Groups bill products under a name and an image; only fee has a Gson key (Fee) and defaults to
 * empty, while categoryName is mutable and starts as null.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class BillGroupedProducts(
    val name: String,
    val image: String,
    val products: List<BillProduct>?,
    val dealMessage: String?,
    @SerializedName("Fee") val fee: String? = "",
    var categoryName: String? = null
)
