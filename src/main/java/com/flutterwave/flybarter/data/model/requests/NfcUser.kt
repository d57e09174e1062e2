/*
 * Gson model of an NFC card holder: first and last name and card id are required, while Avatar and
 * MobileNumber may be null.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class NfcUser(
    @SerializedName("FirstName") val firstName : String,
    @SerializedName("LastName") val lastName : String,
    @SerializedName("Avatar") val avatar : String?,
    @SerializedName("NfcCardId") val nfcCardId : String,
    @SerializedName("MobileNumber") val mobileNumber: String?
)
