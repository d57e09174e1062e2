/*
 * Gson-mapped envelope: Status and Message describe the call, and Data lists the linked accounts.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class PlaidUSAccountResponse(
        @SerializedName("Data") val data: List<PlaidUSAccount>,
        @SerializedName("Status") val status: String,
        @SerializedName("Message") val message: String
)
