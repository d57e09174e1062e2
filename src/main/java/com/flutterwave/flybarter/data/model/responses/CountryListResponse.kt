/*
 * Wraps a status, a message and a country list from JSON; show has no serialized name and defaults
 * to true.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class CountryListResponse(
    @SerializedName("Status") val status: String,
    @SerializedName("Message") val message: String,
    @SerializedName("Data") val data: List<CountryListResponseData>,
    var show: Boolean = true
)
