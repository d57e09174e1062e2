/*
 * Gson login body with device info and identifier, plus a password or a social block with an
 * IsSocial flag.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

/**
 * A left-out Password defaults to an empty string, while MobileNumber and Otp default to null.
 */
data class LoginBody(
    @SerializedName("Device") val device: DeviceInfo,
    @SerializedName("Identifier") val identifier: String,
    @SerializedName("Social") val social: SocialBody?,
    @SerializedName("Password") val password: String? = "",
    @SerializedName("IsSocial") val isSocial: Boolean,
    @SerializedName("MobileNumber") val mobileNumber: String? = null,
    @SerializedName("Otp") val otp: String? = null
)
