/*
 * Describes one invitee's progress, with flags for sign-up, verified account and transaction,
 * parsed by Gson from capitalised keys.
 */
package com.flutterwave.flybarter.data.responses

import com.google.gson.annotations.SerializedName

data class AmbassadorInvitees (
    @SerializedName("Fullname") val fullname: String,
    @SerializedName("SignedUp") val signedUp: Boolean,
    @SerializedName("VerifiedAccount") val verifiedAccount: Boolean,
    @SerializedName("Transacted") val transacted: Boolean,
    @SerializedName("TotalPoints") val totalPoints: String
)
