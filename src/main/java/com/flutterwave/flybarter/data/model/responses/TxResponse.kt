package com.flutterwave.flybarter.data.model.responses

/**
 * Holds Tx rather than Tx2. inputId is mutable and may be null.
 */
data class TxResponse(
    val Status: String,
    val Message: String,
    val Token: Token?,
    val Transactions: List<Tx>,
    var  inputId:String?
)
