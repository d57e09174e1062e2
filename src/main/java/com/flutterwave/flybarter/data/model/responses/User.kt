/*
 * Carries a user record that Gson reads from PascalCase JSON keys into Kotlin properties.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

/**
 * Transaction pin, username and creation date are nullable, so callers must handle their absence;
 * isPinSet arrives as a JSON boolean.
 */
data class User(
    @SerializedName("Id") val id: String,
    @SerializedName("CustomerId") val customerId: String,
    @SerializedName("MobileNumber") val mobileNumber: String,
    @SerializedName("EmailAddress") val emailAddress: String,
    @SerializedName("IsPinSet") val isPinSet: Boolean,
    @SerializedName("TransactionPin") val transactionPin: String?,
    @SerializedName("Username") val username: String?,
    @SerializedName("DateCreated") val dateCreated: String?
)
