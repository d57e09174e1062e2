/*
 * Gathers sign-up details into a Gson request body, combining profile fields with nested device
 * information and optional social-login data.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

/**
 * Email, country, mobile number, isSocial and deviceInfo are non-null; country, mobileNumber and
 * isSocial are var, while password, social and referralCode may be null.
 */
data class SignUpBody(
    @SerializedName("FirstName") val firstName: String?,
    @SerializedName("LastName") val lastName: String?,
    @SerializedName("EmailAddress") val emailAddress: String,
    @SerializedName("Password") val password: String?,
    @SerializedName("Country") var country: String,
    @SerializedName("MobileNumber") var mobileNumber: String,
    @SerializedName("IsSocial") var isSocial: Boolean,
    @SerializedName("DeviceInfo") val deviceInfo: DeviceInfo,
    @SerializedName("Social") val social: SocialBody?,
    @SerializedName("ReferralCode") val referralCode: String?
)
