package com.flutterwave.flybarter.data.model.responses

/**
 * ExistingCustomer is text, not a Boolean, so compare it as a string.
 */
data class BvnValidateResponse(
        val MobileNumber: String,
        val ExistingCustomer: String,
        val Status: String,
        val Message: String
)
