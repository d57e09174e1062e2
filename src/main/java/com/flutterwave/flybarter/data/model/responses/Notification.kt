/*
 * Only dateCreated has a SerializedName, so Gson reads the other three fields under their Kotlin
 * names.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class Notification(
    @SerializedName("DateCreated") val dateCreated: String,
    val request: RequestNotification?,
    val isARequest: Boolean,
    val otherNotification: OtherNotifications?
)
