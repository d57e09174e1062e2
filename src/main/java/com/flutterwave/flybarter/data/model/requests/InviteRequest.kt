package com.flutterwave.flybarter.data.model.requests

/**
 * MobileNumber is the only field and cannot be null.
 */
data class InviteRequest(
    val MobileNumber: String
)
