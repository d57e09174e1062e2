/*
 * Gson body with a required Pin; Pin2 defaults to null and Type to 0 when omitted.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class PinBody(
    @SerializedName("Pin") val pin : String,
    @SerializedName("Pin2") var pin2  : String? = null,
    @SerializedName("Type") val type  : Int = 0
)
