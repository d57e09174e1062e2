/*
 * Carries one Wristband object read from the JSON key Wristband.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class NfcResponse(
    @SerializedName("Wristband") val wristband: Wristband
)
