/*
 * Gson maps a verification record's Status and IdUrl keys here, and either key may be absent or
 * null.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class UserVerifications (
    @SerializedName("Status") val status: String?,
    @SerializedName("IdUrl") val idUrl: String?
)
