package com.flutterwave.flybarter.data.model.requests

/**
 * The Bvn is sent again alongside the Otp, and both are required.
 */
data class BvnValidateCompleteBody(
    val Otp: String,
    val Bvn: String
)
