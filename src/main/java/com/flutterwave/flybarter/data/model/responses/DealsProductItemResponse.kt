/*
 * Holds one page of deal products and its paging counters, as Gson parses them from JSON.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class DealsProductItemResponse(
    @SerializedName("CurrentPage") val currentPage: Int,
    @SerializedName("TotalPages") val totalPages: Int,
    @SerializedName("TotalItems") val totalItems: Int,
    @SerializedName("Items") val items: List<DealsProductItem>
)
