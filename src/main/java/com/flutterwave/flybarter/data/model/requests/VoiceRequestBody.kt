/*
 * Wraps an identifier; with no SerializedName, Gson uses the field name identifier as the key.
 */
package com.flutterwave.flybarter.data.model.requests

data class VoiceRequestBody(
    val identifier: String
)
