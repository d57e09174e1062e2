package com.flutterwave.flybarter.data.model.requests

/**
 * Avatar and MobileNumber may be null; names and NfcCardId are required.
 */
data class NfcUser(
    val FirstName : String,
    val LastName : String,
    val Avatar : String?,
    val NfcCardId : String,
    val MobileNumber: String?
)
