/*
 * Gson model for a transaction-list reply of Tx items. Here Token may be null, and inputId has no
 * serialized name, so callers can set it themselves.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class TxResponse(
    @SerializedName("Status") val status: String,
    @SerializedName("Message") val message: String,
    @SerializedName("Token") val token: Token?,
    @SerializedName("Transactions") val transactions: List<Tx>,
    var  inputId:String?
)
