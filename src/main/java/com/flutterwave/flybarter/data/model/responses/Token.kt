/*
 * Holds a refresh and access token pair, with Gson matching the JSON keys to the snake_case
 * property names.
 */
package com.flutterwave.flybarter.data.model.responses

data class Token(
val refresh_token: String,
val access_token: String
)
