/*
 * Carries points to redeem; Gson writes the pin under the TransactionPin key.
 */
package com.flutterwave.flybarter.data.requests

import com.google.gson.annotations.SerializedName

data class RedeemPointBody(
    val point: String?,
    @SerializedName("TransactionPin") var transactionPin: String? // Optional here
)
