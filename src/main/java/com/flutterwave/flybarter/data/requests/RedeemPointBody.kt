package com.flutterwave.flybarter.data.requests

/**
 * Both fields may be null, and TransactionPin can be replaced after construction.
 */
data class RedeemPointBody(
    val point: String?,
    var TransactionPin: String? // Optional here
)
