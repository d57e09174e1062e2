package com.flutterwave.flybarter.data.model.requests

/**
 * AutoCharge defaults to false and DebitCurrency to null when omitted.
 */
data class FundCardBody(
    val Walletid: String,
    val FundAmount: String,
    val CardId: String,
    val pos: Int,
    var AutoCharge: Boolean = false,
    val DebitCurrency: String? = null
)
