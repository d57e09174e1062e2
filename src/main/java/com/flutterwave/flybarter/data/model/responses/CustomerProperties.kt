package com.flutterwave.flybarter.data.model.responses

/**
 * Value is non-null, so every instance carries some string.
 */
data class CustomerProperties(
    val Value: String
)
