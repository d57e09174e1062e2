package com.flutterwave.flybarter.data.model.responses

/**
 * Sent and Received are var so they can be replaced after parsing.
 */
data class NotificationsResponse(
    val Status: String,
    val Message: String,
    val OtherNotifications: List<OtherNotifications>?,
    var Sent: List<FromYouNotification>?,
    var Received: List<ToYouNotification>?
)
