/*
 * Plain display strings for one card transaction, with no Gson key mappings.
 */
package com.flutterwave.flybarter.data.model.responses

data class DemoCardTxResponse(
        val title: String,
        val day: String,
        val month: String,
        val status: String,
        val amount:String
)
