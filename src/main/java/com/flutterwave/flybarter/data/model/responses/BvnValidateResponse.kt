/*
 * Gson maps a BVN validation reply into mobile number, existing-customer flag, status and message,
 * all held as strings.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class BvnValidateResponse(
        @SerializedName("MobileNumber") val mobileNumber: String,
        @SerializedName("ExistingCustomer") val existingCustomer: String,
        @SerializedName("Status") val status: String,
        @SerializedName("Message") val message: String
)
