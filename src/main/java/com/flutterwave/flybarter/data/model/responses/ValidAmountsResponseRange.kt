package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

/**
 * One allowed amount window whose minimum and maximum stay strings, so callers must parse them
 * before comparing numbers.
 */
data class ValidAmountsResponseRange(
    @SerializedName("MinimumAmount") val minimumAmount: String,
    @SerializedName("MaximumAmount") val maximumAmount: String,
    @SerializedName("Type") val type: String
)
