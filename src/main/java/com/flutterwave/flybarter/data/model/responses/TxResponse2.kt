package com.flutterwave.flybarter.data.model.responses

/**
 * Only inputId is var, so it can be set after construction; Token may be null.
 */
data class TxResponse2(
    val Status: String,
    val Message: String,
    val Token: Token?,
    val Transactions: List<Tx2> ,
    var inputId: String?
)
