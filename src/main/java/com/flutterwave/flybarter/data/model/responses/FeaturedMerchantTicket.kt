package com.flutterwave.flybarter.data.model.responses

/**
 * Price, DiscountedPrice and Discount are strings; parse them before comparing or computing.
 */
data class FeaturedMerchantTicket(
    val Id: String,
    val FeaturedMerchantId: String,
    val Title: String,
    val EventNumber: String,
    val categoryId: String,
    val Price: String,
    val DiscountedPrice: String,
    val CurrencyId: String,
    val Discount: String
)
