/*
 * Gson maps a contact together with a currency, an amount, and buy and sell rates. The numbers
 * stay strings for callers to parse, and Gson can still put null into the non-null fields when a
 * key is absent.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class PeopleRateData(
        @SerializedName("Avatar") val avatar: String?,
        @SerializedName("FirstName") var firstName: String?,
        @SerializedName("LastName") var lastName: String?,
        @SerializedName("MobileNumber") val mobileNumber: String?,
        @SerializedName("Country") val country: String,
        @SerializedName("Currency") val currency: String,
        @SerializedName("Amount") var amount: String,
        @SerializedName("SellRate") val sellRate: String,
        @SerializedName("BuyRate") val buyRate: String

)
