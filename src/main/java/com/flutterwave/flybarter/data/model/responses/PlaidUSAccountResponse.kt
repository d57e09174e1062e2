package com.flutterwave.flybarter.data.model.responses

/**
 * Data is a non-null list, though it may be empty.
 */
data class PlaidUSAccountResponse(
        val Data: List<PlaidUSAccount>,
        val Status: String,
        val Message: String
)
