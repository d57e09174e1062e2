package com.flutterwave.flybarter.data.model.responses

/**
 * Each instance is one notification; DateCreated stays an unparsed String.
 */
data class OtherNotifications(
    val Id: String,
    val PushMessage: String,
    val DateCreated: String,
    val UserId: String
)
