package com.flutterwave.flybarter.data.model.requests

/**
 * Type, Pin and Otp must always be supplied. Pin2 may be null.
 */
data class ResetPinBody(
    val Type: String, val Pin: String, val Pin2: String?, val Otp: String
)
