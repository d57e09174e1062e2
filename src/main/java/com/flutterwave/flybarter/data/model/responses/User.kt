package com.flutterwave.flybarter.data.model.responses

/**
 * TransactionPin, Username and DateCreated are nullable; all other fields are required.
 */
data class User(
    val Id: String,
    val CustomerId: String,
    val MobileNumber: String,
    val EmailAddress: String,
    val IsPinSet: Boolean,
    val TransactionPin: String?,
    val Username: String?,
    val DateCreated: String?
)
