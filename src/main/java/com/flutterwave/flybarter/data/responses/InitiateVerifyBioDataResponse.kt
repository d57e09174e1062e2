/*
 * Holds the status and message from starting bio data verification; either may be null.
 */
package com.flutterwave.flybarter.data.responses

import com.google.gson.annotations.SerializedName

data class InitiateVerifyBioDataResponse(
    @SerializedName("Status") val status: String?,
    @SerializedName("Message") val message: String?
)
