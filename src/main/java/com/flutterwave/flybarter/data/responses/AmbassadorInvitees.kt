package com.flutterwave.flybarter.data.responses

/**
 * TotalPoints is a string, unlike the Boolean progress flags beside it.
 */
data class AmbassadorInvitees (
    val Fullname: String,
    val SignedUp: Boolean,
    val VerifiedAccount: Boolean,
    val Transacted: Boolean,
    val TotalPoints: String
)
