/*
 * Holds a transaction id paired with an optional, mutable transaction response.
 */
package com.flutterwave.flybarter.data.model.responses

data class CardsTxResponse(
    val id: String,
    var transactionResponse: TxResponse?,
)
