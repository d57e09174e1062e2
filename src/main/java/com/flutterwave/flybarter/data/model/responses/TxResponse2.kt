/*
 * Gson fills this transaction-list response by matching PascalCase JSON keys to properties;
 * inputId has no key annotation and stays mutable after parsing.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class TxResponse2(
    @SerializedName("Status") val status: String,
    @SerializedName("Message") val message: String,
    @SerializedName("Token") val token: Token?,
    @SerializedName("Transactions") val transactions: List<Tx2> ,
    var inputId: String?
)
