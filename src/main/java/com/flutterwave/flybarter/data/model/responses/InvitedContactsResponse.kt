/*
 * Gson fills this invite result from capitalized JSON keys through SerializedName. The three
 * contact lists and the reference are nullable, while status and message are declared non-null.
 * Gson can still leave those two null when the keys are absent, because it does not run Kotlin's
 * null checks.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class InvitedContactsResponse(
    @SerializedName("AlreadyInvited") val alreadyInvited: List<String>?,
    @SerializedName("AlreadyOnBarter") val alreadyOnBarter: List<String>?,
    @SerializedName("NotInvited") val notInvited: List<String>?,
    @SerializedName("Reference") val reference: String?,
    @SerializedName("Status") val status: String,
    @SerializedName("Message") val message: String,
)
