/*
 * Gson maps the JSON keys Price and Cap onto these string fields.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class FeeFromRave(
    @SerializedName("Price") val price: String,
    @SerializedName("Cap") val cap: String
)
