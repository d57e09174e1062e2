package com.flutterwave.flybarter.data.model.requests

/**
 * Every field is non-null, unlike the other send-money bodies; Amount is a String.
 */
data class SendMoneyToBand(
    val BandId: String,
    val Amount: String,
    val MobileNumber: String,
    val EmailAddress: String,
    val FirstName: String,
    val Lastname: String,
    val Country: String
)
