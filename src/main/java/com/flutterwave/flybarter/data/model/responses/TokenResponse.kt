/*
 * Wraps a status, a message and a nested Token, decoded from the Status, Message and Token keys.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("Status") val status: String,
    @SerializedName("Message") val message: String,
    @SerializedName("Token") val token: Token
)
