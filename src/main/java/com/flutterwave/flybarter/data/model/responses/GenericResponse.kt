/*
 * Models the common status-and-message reply, which may also carry a token, a reference, extra
 * text or an onboarding amount.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class GenericResponse(
    @SerializedName("Status") var status: String,
    @SerializedName("Message") var message: String,
    @SerializedName("Token") val token: Token?,
    @SerializedName("Reference") val reference: String?,
    @SerializedName("Extra") var extra: String = "",
    var showChangeNoAuthSettingsDialog: Boolean = false,
    @SerializedName("OnboardingAmount") val onboardingAmount: String? = null,
)
