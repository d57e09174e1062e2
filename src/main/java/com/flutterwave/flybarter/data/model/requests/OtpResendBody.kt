package com.flutterwave.flybarter.data.model.requests

/**
 * Identifier is the only field and can never be null.
 */
data class OtpResendBody(
    val Identifier : String,
)
