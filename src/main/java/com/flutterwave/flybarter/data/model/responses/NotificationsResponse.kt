/*
 * Holds the notification lists of one response, split into other, sent and received, each of which
 * may be null.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

/**
 * sent and received are var, so they can be replaced after decoding.
 */
data class NotificationsResponse(
    @SerializedName("Status") val status: String,
    @SerializedName("Message") val message: String,
    @SerializedName("OtherNotifications") val otherNotifications: List<OtherNotifications>?,
    @SerializedName("Sent") var sent: List<FromYouNotification>?,
    @SerializedName("Received") var received: List<ToYouNotification>?
)
