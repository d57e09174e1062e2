package com.flutterwave.flybarter.data.responses

/**
 * Same shape as AmbassadorInviteesResponse, with Ambassador entries in Data.
 */
data class AmbassadorLeaderboardResponse(
    val Status: String,
    val Message: String,
    val Data: List<Ambassador>
)
