package com.flutterwave.flybarter.data.model.requests

/**
 * Capitalised property names become the JSON keys; IsCard is null unless given.
 */
data class RateConvertBody(
    val FromCurrency: String?,
    val ToCurrency: String?,
    val Amount: String?,
    val IsCard: Boolean? = null
)
