package com.flutterwave.flybarter.data.model.requests

/**
 * Both Action and TransactionId are required, non-null Strings with no defaults.
 */
data class SubActionRequest(val Action: String, val TransactionId: String)
