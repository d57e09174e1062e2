package com.flutterwave.flybarter.data.responses

/**
 * Same nullable fields as CompleteVerifyBioDataResponse, so check them before use.
 */
data class InitiateVerifyBioDataResponse(
    val Status: String?,
    val Message: String?
)
