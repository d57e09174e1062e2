package com.flutterwave.flybarter.data.model.requests

/**
 * Reference is nullable, so this body can be built without one.
 */
data class TxDetailRequestBody(
    val Reference: String?,
)
