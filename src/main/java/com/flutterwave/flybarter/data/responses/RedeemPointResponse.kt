/*
 * Gson maps the capitalized JSON keys onto five string fields: status, message, point count, its
 * amount and currency.
 */
package com.flutterwave.flybarter.data.responses

import com.google.gson.annotations.SerializedName

data class RedeemPointResponse (@SerializedName("Status") val status:String,@SerializedName("Message") val message:String,@SerializedName("BpPoint") val bpPoint:String, @SerializedName("BpAmount") val bpAmount:String, @SerializedName("Currency") val currency:String)
