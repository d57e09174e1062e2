package com.flutterwave.flybarter.data.model.responses

/**
 * Status and IdUrl may both be null; callers must handle either missing.
 */
data class UserVerifications (
    val Status: String?,
    val IdUrl: String?
)
