/*
 * One ticket offered under a featured merchant, with prices and discount as strings, read by Gson.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class FeaturedMerchantTicket(
    @SerializedName("Id") val id: String,
    @SerializedName("FeaturedMerchantId") val featuredMerchantId: String,
    @SerializedName("Title") val title: String,
    @SerializedName("EventNumber") val eventNumber: String,
    val categoryId: String,
    @SerializedName("Price") val price: String,
    @SerializedName("DiscountedPrice") val discountedPrice: String,
    @SerializedName("CurrencyId") val currencyId: String,
    @SerializedName("Discount") val discount: String
)
