/*
 * Top-level Gson response holding a status string and the list of featured merchants.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class FeaturedMerchantsResponse(
        @SerializedName("Status") val status: String,
        @SerializedName("Data") val data: MutableList<FeaturedMerchantsResponseData>
)
