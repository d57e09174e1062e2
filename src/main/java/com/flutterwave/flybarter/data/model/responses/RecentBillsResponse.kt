/*
 * Wraps the recent-bills reply: a status and a message, plus the list of bills.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class RecentBillsResponse(
        @SerializedName("Status") val status: String,
        @SerializedName("Message") val message: String,
        @SerializedName("Data") val data: List<RecentBillsResponseData>
)
