package com.flutterwave.flybarter.data.model.responses

/**
 * Title, FeatureType and EventDate may be null; FeaturedMerchantItems defaults to null, not empty.
 */
data class FeaturedMerchantsResponseData(
        val Id: String,
        val Photo: String,
        val Amount: String,
        val CurrencyId: String,
        val Location: String,
        val Title: String?,
        val FeatureType: String?,
        val EventDate: String?,
        val CurrencyName: String,
        val Description: String,
        val MerchantName: String,
        val MerchantId: String,
        val FeaturedMerchantItems: MutableList<FeaturedMerchantTicket>? = null
)
