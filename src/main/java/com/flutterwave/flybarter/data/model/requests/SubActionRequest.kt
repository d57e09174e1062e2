/*
 * Pairs an action string with a transaction ID, serialized as Action and TransactionId.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class SubActionRequest(@SerializedName("Action") val action: String, @SerializedName("TransactionId") val transactionId: String)
