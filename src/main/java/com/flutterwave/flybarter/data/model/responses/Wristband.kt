/*
 * Gson reads the Bands and NfcType JSON keys into two strings.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class Wristband(
	@SerializedName("Bands") val bands: String,
	@SerializedName("NfcType") val nfcType: String
)
