package com.flutterwave.flybarter.data.model.requests

/**
 * WithdrawalAmount is a String, and TransactionPin defaults to null and is the only mutable
 * property.
 */
data class WithdrawFromCardBody(
    val Id: String,
    val WithdrawalAmount: String,
    var TransactionPin: String? = null,
    val position: Int
)
