package com.flutterwave.flybarter.data.model.responses

/**
 * Amount is the only mutable field, and changing it changes equals and hashCode.
 */
data class VirtualCardPrice(
	val Currency: String,
	var Amount: String,
	val ConvertedAmount: String
)
