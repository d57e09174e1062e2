/*
 * Sends one identifier string under the JSON key "Identifier" as a Gson request body.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class IdentifierBody(
    @SerializedName("Identifier") val identifier: String
)
