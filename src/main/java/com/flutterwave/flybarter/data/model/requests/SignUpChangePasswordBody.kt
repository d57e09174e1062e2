/*
 * Bundles identifier, password and OTP strings, serialized by Gson as Identifier, Password and
 * Otp.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class SignUpChangePasswordBody(
    @SerializedName("Identifier") val identifier: String,
    @SerializedName("Password") val password: String,
    @SerializedName("Otp") val otp: String,
)
