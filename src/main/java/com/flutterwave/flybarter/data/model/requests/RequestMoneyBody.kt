/*
 * Describes the JSON body of a money request, with each property mapped by Gson to the PascalCase
 * key in its SerializedName.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

/**
 * Only amount and customerExist cannot be null, amount is a String so it goes into the JSON as
 * text, and recurringTypeId defaults to null.
 */
data class RequestMoneyBody(
    @SerializedName("MobileNumber") val mobileNumber: String?,
    @SerializedName("Reason") val reason: String?,
    @SerializedName("Amount") val amount: String,
    @SerializedName("EmailAddress") val emailAddress: String?,
    @SerializedName("CustomerExist") val customerExist: Boolean,
    @SerializedName("FirstName") val firstName: String?,
    @SerializedName("LastName") val lastName: String?,
    @SerializedName("Country") val country: String?,
    @SerializedName("RecurringTypeId") val recurringTypeId: String? = null
)
