/*
 * Holds FromDate and ToDate as plain strings, and this class checks no date format.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class TxRequestBody(
    @SerializedName("FromDate") val fromDate: String,
    @SerializedName("ToDate") val toDate: String,
)
