package com.flutterwave.flybarter.data.model.requests

/**
 * Request body pairing a new Password with an Identifier and one-time code Otp.
 */
data class SignUpChangePasswordBody(
    val Identifier: String,
    val Password: String,
    val Otp: String,
)
