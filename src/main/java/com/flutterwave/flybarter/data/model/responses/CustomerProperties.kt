/*
 * Wraps a single string that Gson reads from the JSON key Value.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class CustomerProperties(
    @SerializedName("Value") val value: String
)
