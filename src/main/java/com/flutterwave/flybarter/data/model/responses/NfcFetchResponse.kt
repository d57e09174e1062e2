package com.flutterwave.flybarter.data.model.responses

/**
 * Data is non-null; an empty list means no wristbands came back.
 */
data class NfcFetchResponse(
    val Status: String,
    val Message: String,
    val Data: List<NfcResponse>
)
