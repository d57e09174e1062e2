package com.flutterwave.flybarter.data.model

/**
 * Message may be null; phone must always be supplied.
 */
data class OtpValidationMessage(
    val Message: String?,
    val phone: String
)
