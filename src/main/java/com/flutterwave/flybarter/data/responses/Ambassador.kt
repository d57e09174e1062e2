/*
 * Describes one leaderboard entry parsed by Gson from capitalised JSON keys; counts and points
 * arrive as strings, not numbers.
 */
package com.flutterwave.flybarter.data.responses

import com.google.gson.annotations.SerializedName

data class Ambassador (
    @SerializedName("Username") val username: String,
    @SerializedName("Fullname") val fullname: String,
    @SerializedName("TotalBarterPoints") val totalBarterPoints: String,
    @SerializedName("TotalInvitees") val totalInvitees: String,
    @SerializedName("Position") val position: String
)
