package com.flutterwave.flybarter.data.model.responses

/**
 * Both payloads are nullable, so readers still need null checks beside isARequest.
 */
data class Notification(
    val DateCreated: String,
    val request: RequestNotification?,
    val isARequest: Boolean,
    val otherNotification: OtherNotifications?
)
