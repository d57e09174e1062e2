/*
 * Holds a provider, a provider ID and a nullable avatar, serialized by Gson under capitalized JSON
 * keys.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class SocialBody(
    @SerializedName("Provider") val provider: String,
    @SerializedName("ProviderId") val providerId: String,
    @SerializedName("Avatar") val avatar: String?
)
