/*
 * Models a reply that Gson parses into status, message and an optional NfcUser payload.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class ResolveNfcIdResponse(
    @SerializedName("Status") val status: String,
    @SerializedName("Message") val message: String,
    @SerializedName("Data") val data: NfcUser?
)
