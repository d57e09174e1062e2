/*
 * Wraps a status, a message and a list of wristband entries that Gson decodes.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class NfcFetchResponse(
    @SerializedName("Status") val status: String,
    @SerializedName("Message") val message: String,
    @SerializedName("Data") val data: List<NfcResponse>
)
