/*
 * Gson maps the capitalized JSON keys onto six string fields: status, message, point count, its
 * amount, currency and redeemable points.
 */
package com.flutterwave.flybarter.data.responses

import com.google.gson.annotations.SerializedName

data class PointValueResponse (@SerializedName("Status") val status:String,@SerializedName("Message") val message:String,@SerializedName("BpPoint") val bpPoint:String, @SerializedName("BpAmount") val bpAmount:String, @SerializedName("Currency") val currency:String, @SerializedName("RedeemablePoint") val redeemablePoint:String)
