package com.flutterwave.flybarter.data.model.requests

/**
 * EmailAddress, Country and MobileNumber are required, and Country, MobileNumber and IsSocial can
 * change after construction.
 */
data class SignUpBody(
    val FirstName: String?,
    val LastName: String?,
    val EmailAddress: String,
    val Password: String?,
    var Country: String,
    var MobileNumber: String,
    var IsSocial: Boolean,
    val DeviceInfo: DeviceInfo,
    val Social: SocialBody?,
    val ReferralCode: String?
)
