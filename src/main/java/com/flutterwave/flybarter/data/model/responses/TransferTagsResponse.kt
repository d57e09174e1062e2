/*
 * Holds a status, a message, an optional reference and the TransferTagsResponseData list from the
 * Data key. Only reference is a var, so it can be reassigned after decoding.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class TransferTagsResponse(
    @SerializedName("Status") val status: String,
    @SerializedName("Message") val message: String,
    @SerializedName("Reference") var reference: String?,
    @SerializedName("Data") val data: List<TransferTagsResponseData>

)
