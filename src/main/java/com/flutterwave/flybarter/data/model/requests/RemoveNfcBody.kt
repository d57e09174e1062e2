package com.flutterwave.flybarter.data.model.requests

/**
 * The band and the transaction PIN are both required to build this body.
 */
data class RemoveNfcBody(
    val band: String,
    val TransactionPin: String
)
