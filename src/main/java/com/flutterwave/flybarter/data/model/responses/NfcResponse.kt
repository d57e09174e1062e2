package com.flutterwave.flybarter.data.model.responses

/**
 * Each list entry wraps exactly one non-null Wristband.
 */
data class NfcResponse(
    val Wristband: Wristband
)
