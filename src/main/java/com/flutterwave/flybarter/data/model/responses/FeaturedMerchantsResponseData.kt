/*
 * One featured merchant entry decoded by Gson, carrying photo, price, location, merchant identity
 * and an optional list of ticket items.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class FeaturedMerchantsResponseData(
        @SerializedName("Id") val id: String,
        @SerializedName("Photo") val photo: String,
        @SerializedName("Amount") val amount: String,
        @SerializedName("CurrencyId") val currencyId: String,
        @SerializedName("Location") val location: String,
        @SerializedName("Title") val title: String?,
        @SerializedName("FeatureType") val featureType: String?,
        @SerializedName("EventDate") val eventDate: String?,
        @SerializedName("CurrencyName") val currencyName: String,
        @SerializedName("Description") val description: String,
        @SerializedName("MerchantName") val merchantName: String,
        @SerializedName("MerchantId") val merchantId: String,
        @SerializedName("FeaturedMerchantItems") val featuredMerchantItems: MutableList<FeaturedMerchantTicket>? = null
)
