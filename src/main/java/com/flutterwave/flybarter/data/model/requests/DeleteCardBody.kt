/*
 * Carries the card id, an optional transaction pin and an optional action for a delete-card
 * request, under capitalized JSON keys.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class DeleteCardBody(
    @SerializedName("CardId") var cardId: String,
    @SerializedName("TransactionPin") var transactionPin: String?,
    @SerializedName("Action") var action: String? = null,
)
