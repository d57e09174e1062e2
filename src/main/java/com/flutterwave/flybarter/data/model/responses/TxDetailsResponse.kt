/*
 * Gson model for a transaction-details reply that wraps Tx2 records with a token, an optional
 * status and a message.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class TxDetailsResponse(
    @SerializedName("Transactions") val transactions: List<Tx2>,
    @SerializedName("Token") val token: Token,
    @SerializedName("Status") val status: String?,
    @SerializedName("Message") val message: String
)
