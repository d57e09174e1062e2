package com.flutterwave.flybarter.data.model.requests

/**
 * Data is nullable, so check it before reading the resolved user, even when Status is present.
 */
data class ResolveNfcIdResponse(
    val Status: String,
    val Message: String,
    val Data: NfcUser?
)
