/*
 * Holds a rate quote that Gson fills from the Amount, Rate, Currency and ParallelRate keys.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

/**
 * id is a nullable var with no SerializedName, so Gson reads it from "id" and it can be reassigned
 * later.
 */
data class TerminateRateResponse( @SerializedName("Amount") val amount: String, @SerializedName("Rate") val rate: String, @SerializedName("Currency") val currency: String,
var id:String? , @SerializedName("ParallelRate") val parallelRate: String?)
