/*
 * Holds one product, which Gson parses from an object whose Description key fills description.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class UserProducts (
   @SerializedName("Description") val description: String
)
