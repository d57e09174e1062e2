/*
 * Holds the result of a currency conversion, read by Gson from JSON with capitalised keys. Every
 * amount, rate and fee arrives as a string, so callers parse the values themselves.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

/**
 * The three underscore fields have no SerializedName, so Gson matches them by their exact field
 * names. Of all the fields, only fee is var.
 */
data class RatesConvertResponse(
        @SerializedName("Status") val status: String,
        @SerializedName("ToAmount") val toAmount: String,
        @SerializedName("ToCurrencyShortName") val toCurrencyShortName: String,
        @SerializedName("ToCurrencyName") val toCurrencyName: String,
        @SerializedName("FromAmount") val fromAmount: String,
        @SerializedName("Rate") val rate: String,
        @SerializedName("Fee") var fee: String,
        @SerializedName("BaseFee") val baseFee: String,
        @SerializedName("Markup") val markup: String,
        @SerializedName("BasePercentage") val basePercentage: String?,
        @SerializedName("ParallelRate") val parallelRate: String?,
        val _TempExtraMsg: String?,
        val _TempInversedRate: String?,
        val _ToCurrencyShortName: String?
)
