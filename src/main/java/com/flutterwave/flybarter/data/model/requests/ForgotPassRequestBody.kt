package com.flutterwave.flybarter.data.model.requests

/**
 * The only field, Identifier, is required and cannot be null.
 */
data class ForgotPassRequestBody (
    val Identifier: String
)
