/*
 * Request body for a rate conversion; Gson writes each field under its capitalized key, and isCard
 * is null unless given.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class RateConvertBody(
    @SerializedName("FromCurrency") val fromCurrency: String?,
    @SerializedName("ToCurrency") val toCurrency: String?,
    @SerializedName("Amount") val amount: String?,
    @SerializedName("IsCard") val isCard: Boolean? = null
)
