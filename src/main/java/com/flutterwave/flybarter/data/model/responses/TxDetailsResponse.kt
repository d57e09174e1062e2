package com.flutterwave.flybarter.data.model.responses

/**
 * Unlike TxResponse, Token is non-null here while Status may be null.
 */
data class TxDetailsResponse(
    val Transactions: List<Tx2>,
    val Token: Token,
    val Status: String?,
    val Message: String
)
