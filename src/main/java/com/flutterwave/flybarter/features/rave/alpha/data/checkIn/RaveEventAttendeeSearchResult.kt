/*
 * Describes one page of attendee results: paging counters beside the items list, which Gson fills
 * from the Items array in its JSON order.
 */
package com.flutterwave.flybarter.features.rave.alpha.data.checkIn

import com.google.gson.annotations.SerializedName

data class RaveEventAttendeeSearchResult(
    @SerializedName("CurrentPage")
    val currentPage: Int,
    @SerializedName("TotalPages")
    val totalPages: Int,
    @SerializedName("TotalItems")
    val totalItems: Int,
    @SerializedName("ItemsPerPage")
    val itemsPerPage: Int,
    @SerializedName("Items")
    val items: List<RaveEventAttendee>
)
