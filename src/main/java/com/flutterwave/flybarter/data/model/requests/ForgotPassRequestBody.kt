/*
 * Wraps a single identifier under the JSON key "Identifier" for a Gson request body.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class ForgotPassRequestBody (
    @SerializedName("Identifier") val identifier: String
)
