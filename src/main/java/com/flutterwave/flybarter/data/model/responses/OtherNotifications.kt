/*
 * Describes one notification by its id, push message text, creation date string and user id, all
 * declared as non-null strings.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class OtherNotifications(
    @SerializedName("Id") val id: String,
    @SerializedName("PushMessage") val pushMessage: String,
    @SerializedName("DateCreated") val dateCreated: String,
    @SerializedName("UserId") val userId: String
)
