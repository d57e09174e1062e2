/*
 * Gson type/value pair of required strings, serialized under the keys Type and Value.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class ProfileData(
    @SerializedName("Type") val type  : String,
    @SerializedName("Value") val value : String
)
