/*
 * Holds a subscription record that Gson fills from PascalCase JSON keys.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

/**
 * Every field is a String, including AmountPaid.
 */
data class Subscription  (@SerializedName("Id") val id:String, @SerializedName("Status") val status:String, @SerializedName("Cycle") val cycle:String,
@SerializedName("CurrencyId") val currencyId:String, @SerializedName("AmountPaid") val amountPaid:String )
