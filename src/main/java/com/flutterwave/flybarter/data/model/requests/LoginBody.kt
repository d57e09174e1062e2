package com.flutterwave.flybarter.data.model.requests

/**
 * Password, MobileNumber and Otp have defaults; Social may be null.
 */
data class LoginBody(
    val Device: DeviceInfo,
    val Identifier: String,
    val Social: SocialBody?,
    val Password: String? = "",
    val IsSocial: Boolean,
    val MobileNumber: String? = null,
    val Otp: String? = null
)
