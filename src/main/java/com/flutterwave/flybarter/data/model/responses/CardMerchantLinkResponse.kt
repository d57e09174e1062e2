/*
 * Gson reads the Transactions key into a nullable list of card merchants, together with the
 * reply's Status and Message.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class CardMerchantLinkResponse(
        @SerializedName("Transactions") val transactions: List<CardMerchants>?,
        @SerializedName("Status") val status: String,
        @SerializedName("Message") val message: String
)
