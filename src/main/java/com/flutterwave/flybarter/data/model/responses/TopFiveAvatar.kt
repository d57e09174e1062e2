/*
 * Pairs a numeric RequestedFrom id with an avatar string that may be null.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class TopFiveAvatar(
    @SerializedName("RequestedFrom")
val requestedFrom: Int,
@SerializedName("Avatar")
val avatar: String?
)
