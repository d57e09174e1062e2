/*
 * One page of search results with Gson-mapped paging counts; comparing currentPage with totalPages
 * shows whether more pages follow, and items holds the RaveEventItem entries.
 */
package com.flutterwave.flybarter.features.rave.alpha.data

import com.google.gson.annotations.SerializedName

data class RaveSearchResult(@SerializedName("CurrentPage") val currentPage: Int,
                            @SerializedName("TotalPages") val totalPages: Int, @SerializedName("TotalItems") val totalItems: Int,
                            @SerializedName("ItemsPerPage") val itemsPerPage: Int,
                            @SerializedName("Items") val items: List<RaveEventItem>
            )
