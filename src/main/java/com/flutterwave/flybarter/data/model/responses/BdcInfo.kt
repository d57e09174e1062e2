package com.flutterwave.flybarter.data.model.responses

/**
 * Both fields are nullable, so a missing name or URL must be handled.
 */
data class BdcInfo(
    val Name: String?,
    val Url: String?
)
