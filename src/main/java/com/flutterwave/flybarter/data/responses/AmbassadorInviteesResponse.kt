/*
 * Wraps the invitee list with status and message fields, mapped by Gson from capitalised JSON
 * keys.
 */
package com.flutterwave.flybarter.data.responses

import com.google.gson.annotations.SerializedName

data class AmbassadorInviteesResponse(
    @SerializedName("Status") val status: String,
    @SerializedName("Message") val message: String,
    @SerializedName("Data") val data: List<AmbassadorInvitees>
)
