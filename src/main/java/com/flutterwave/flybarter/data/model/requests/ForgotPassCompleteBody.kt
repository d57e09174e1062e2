package com.flutterwave.flybarter.data.model.requests

/**
 * All three fields are required and mutable after construction.
 */
data class ForgotPassCompleteBody (
    var Otp: String,
    var Identifier: String,
    var Password: String
)
