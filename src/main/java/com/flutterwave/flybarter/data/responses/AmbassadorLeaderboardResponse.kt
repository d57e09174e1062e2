/*
 * Wraps the Ambassador entries with status and message, mapped by Gson from capitalised JSON keys.
 */
package com.flutterwave.flybarter.data.responses

import com.google.gson.annotations.SerializedName

data class AmbassadorLeaderboardResponse(
    @SerializedName("Status") val status: String,
    @SerializedName("Message") val message: String,
    @SerializedName("Data") val data: List<Ambassador>
)
