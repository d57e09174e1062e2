package com.flutterwave.flybarter.data.responses

/**
 * Status and Message are both nullable, so check them before use.
 */
data class CompleteVerifyBioDataResponse(
    val Status: String?,
    val Message: String?
)
