/*
 * Wraps one page of attendee search results with the Code and Message strings from the same JSON
 * object.
 */
package com.flutterwave.flybarter.features.rave.alpha.data.checkIn

import com.google.gson.annotations.SerializedName

data class RaveEventAttendeeResponse(
    @SerializedName("SearchResult")
    val searchResult: RaveEventAttendeeSearchResult,
    @SerializedName("Code")
    val code: String,
    @SerializedName("Message")
    val message: String
)
