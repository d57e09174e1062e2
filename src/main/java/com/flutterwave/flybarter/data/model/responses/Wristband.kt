package com.flutterwave.flybarter.data.model.responses

/**
 * Both fields are non-null with no defaults, so every construction must supply both.
 */
data class Wristband(
	val Bands: String,
	val NfcType: String
)
