/*
 * Holds the JSON body for resetting a PIN, with keys set by SerializedName.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

/**
 * Only pin2 may be null.
 */
data class ResetPinBody(
    @SerializedName("Type") val type: String, @SerializedName("Pin") val pin: String, @SerializedName("Pin2") val pin2: String?, @SerializedName("Otp") val otp: String
)
