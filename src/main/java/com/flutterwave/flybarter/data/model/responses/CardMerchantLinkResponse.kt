package com.flutterwave.flybarter.data.model.responses

/**
 * Transactions is nullable, so handle null separately from an empty list.
 */
data class CardMerchantLinkResponse(
        val Transactions: List<CardMerchants>?,
        val Status: String,
        val Message: String
)
