/*
 * Holds the status and message from completing bio data verification; either may be null.
 */
package com.flutterwave.flybarter.data.responses

import com.google.gson.annotations.SerializedName

data class CompleteVerifyBioDataResponse(
    @SerializedName("Status") val status: String?,
    @SerializedName("Message") val message: String?
)
