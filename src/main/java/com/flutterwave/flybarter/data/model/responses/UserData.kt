/*
 * Gson turns a user profile response into UserData, matching each property to the capitalised JSON
 * key named in its SerializedName annotation. The nested User key holds a list of User entries.
 * Nullable properties accept a missing or null value. Properties declared var, such as country,
 * mobileNumber, emailAddress and autoChargeCard, can be reassigned after parsing.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

/**
 * As a data class, copy can produce an edited profile, and equals compares every listed property.
 */
data class UserData (
    @SerializedName("User") val user: List<User>,
    @SerializedName("DateofBirth") val dateofBirth: String?,
    @SerializedName("StatusId") val statusId: String?,
    @SerializedName("Country") var country : String,
    @SerializedName("Avatar") val avatar : String?,
    @SerializedName("BusinessName") val businessName : String,
    @SerializedName("RequireVerification") val requireVerification : Boolean?,
    @SerializedName("AutoChargeCard") var autoChargeCard : Boolean?,
    @SerializedName("MobileNumber") var mobileNumber: String?,
    @SerializedName("EmailAddress") var emailAddress: String,
    @SerializedName("LastName") val lastName: String,
    @SerializedName("IsStaff") val isStaff: Boolean?,
    @SerializedName("FirstName") val firstName: String,
    @SerializedName("MiddleName") val middleName: String,
    @SerializedName("ShowBalanceOnHome") val showBalanceOnHome: Boolean,
    @SerializedName("Gender") val gender: String,
    @SerializedName("NfcCardId") val nfcCardId: String?,
    @SerializedName("Username") val username: String?
)
