package com.flutterwave.flybarter.data.responses

/**
 * Points, invitee count and Position are strings, so compare them only after parsing.
 */
data class Ambassador (
    val Username: String,
    val Fullname: String,
    val TotalBarterPoints: String,
    val TotalInvitees: String,
    val Position: String
)
