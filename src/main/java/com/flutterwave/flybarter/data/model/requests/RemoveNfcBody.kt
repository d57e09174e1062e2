/*
 * The band is sent under its property name, the PIN as TransactionPin.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class RemoveNfcBody(
    val band: String,
    @SerializedName("TransactionPin") val transactionPin: String
)
