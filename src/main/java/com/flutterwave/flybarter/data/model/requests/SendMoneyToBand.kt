/*
 * Models a request to send an amount to a band, with the recipient's contact and country details
 * serialised through Gson.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String, amount included, and the last-name key is "Lastname".
 */
data class SendMoneyToBand(
    @SerializedName("BandId") val bandId: String,
    @SerializedName("Amount") val amount: String,
    @SerializedName("MobileNumber") val mobileNumber: String,
    @SerializedName("EmailAddress") val emailAddress: String,
    @SerializedName("FirstName") val firstName: String,
    @SerializedName("Lastname") val lastname: String,
    @SerializedName("Country") val country: String
)
