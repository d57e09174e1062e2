/*
 * Holds an optional message, Gson-mapped from key "Message", plus a phone.
 */
package com.flutterwave.flybarter.data.model

import com.google.gson.annotations.SerializedName

data class OtpValidationMessage(
    @SerializedName("Message") val message: String?,
    val phone: String
)
