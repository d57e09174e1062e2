/*
 * Gson reads the Status, Message, Payload and Data keys into these fields. Payload and Data share
 * the LoanEligibilityResponseData type, but only Payload is declared nullable.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class LoanEligibilityResponse(
    @SerializedName("Status") val status: String,
    @SerializedName("Message") val message: String,
    @SerializedName("Payload") val payload: LoanEligibilityResponseData?,
    @SerializedName("Data") val data: LoanEligibilityResponseData
)
