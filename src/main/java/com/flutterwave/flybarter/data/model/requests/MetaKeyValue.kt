/*
 * Gson key/value pair, serialized under the JSON keys Key and Value.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class MetaKeyValue(
    @SerializedName("Key") var key : String,
    @SerializedName("Value") var value : String
)
