/*
 * Gson request body that sends an OTP, an identifier and a new password under capitalized JSON
 * keys.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class ForgotPassCompleteBody (
    @SerializedName("Otp") var otp: String,
    @SerializedName("Identifier") var identifier: String,
    @SerializedName("Password") var password: String
)
