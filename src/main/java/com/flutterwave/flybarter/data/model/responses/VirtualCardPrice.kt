/*
 * Gson maps a JSON price's capitalized keys to currency, amount and converted-amount strings; only
 * amount can be reassigned.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class VirtualCardPrice(
	@SerializedName("Currency") val currency: String,
	@SerializedName("Amount") var amount: String,
	@SerializedName("ConvertedAmount") val convertedAmount: String
)
