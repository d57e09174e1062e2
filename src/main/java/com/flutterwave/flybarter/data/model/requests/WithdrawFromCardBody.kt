/*
 * Holds an ID, a withdrawal amount as a string, an optional PIN and a position.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

/**
 * transactionPin is a nullable var, so it can be set after construction.
 */
data class WithdrawFromCardBody(
    @SerializedName("Id") val id: String,
    @SerializedName("WithdrawalAmount") val withdrawalAmount: String,
    @SerializedName("TransactionPin") var transactionPin: String? = null,
    val position: Int
)
