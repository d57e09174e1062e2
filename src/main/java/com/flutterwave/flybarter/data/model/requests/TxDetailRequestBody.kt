/*
 * Wraps one nullable reference string, serialized by Gson under the key Reference.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class TxDetailRequestBody(
    @SerializedName("Reference") val reference: String?,
)
