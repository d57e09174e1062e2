/*
 * Envelope for a recent merchants reply: status and message strings plus the merchant items.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class RecentMerchantResponse(
    @SerializedName("Status") val status: String,
    @SerializedName("Message") val message: String,
    @SerializedName("Data") val data: List<RecentMerchantResponseData>
)
