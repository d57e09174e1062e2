package com.flutterwave.flybarter.data.model.responses

/**
 * Capitalised names match the JSON keys, including the nested Token object.
 */
data class TokenResponse(
    val Status: String,
    val Message: String,
    val Token: Token
)
