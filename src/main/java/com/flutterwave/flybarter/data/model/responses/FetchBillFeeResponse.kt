/*
 * Top-level response whose Data key, read by Gson, holds the fee wrapper.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class FetchBillFeeResponse(
    @SerializedName("Data") val data: FetchBillFeeData?
)
