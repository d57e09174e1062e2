package com.flutterwave.flybarter.data.responses

/**
 * All fields are non-null, unlike Status and Message in the bio-data responses.
 */
data class AmbassadorInviteesResponse(
    val Status: String,
    val Message: String,
    val Data: List<AmbassadorInvitees>
)
