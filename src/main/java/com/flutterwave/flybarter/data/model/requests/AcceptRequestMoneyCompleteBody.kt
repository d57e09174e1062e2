package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

/**
 * Answer "1" accepts and "2" declines. The pin passed in is sent as TransactionPin, which the
 * caller may set again before sending.
 */
data class AcceptRequestMoneyCompleteBody(
    @SerializedName("RequestId") val requestId: String?,
    @SerializedName("Answer") val answer: String,
    @Transient val pin: String,
    @SerializedName("DeclineReason") val declineReason: String?,
    @SerializedName("AcceptedAmount") val acceptedAmount: String? = null,
    @SerializedName("Amount") val amount: String? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Reason") val reason: String? = null
) {
    @SerializedName("TransactionPin") var transactionPin: String? = pin
    @SerializedName("AutoCharge") var autoCharge: Boolean? = null
}
