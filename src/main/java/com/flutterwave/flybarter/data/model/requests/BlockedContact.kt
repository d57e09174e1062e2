/*
 * Holds one blocked-contact record; Gson binds each property to its capitalised JSON key, and only
 * AvatarUrl and BarterPremium are typed nullable.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class BlockedContact(
    @SerializedName("Fullname") val fullname : String,
    @SerializedName("MobileNumber") val mobileNumber : String,
    @SerializedName("UserId") val userId : String,
    @SerializedName("BlackListedUserId") val blackListedUserId: String,
    @SerializedName("DateCreated") val dateCreated: String,
    @SerializedName("AvatarUrl") val avatarUrl: String?,
    @SerializedName("BarterPremium") val barterPremium: String?
)
