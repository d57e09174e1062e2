/*
 * Single-field Gson body that sends the identifier under the JSON key Identifier.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class OtpResendBody(
    @SerializedName("Identifier") val identifier : String,
)
