package com.flutterwave.flybarter.data.model.responses

/**
 * Payload and Data share one type, but only Payload may be null.
 */
data class LoanEligibilityResponse(
    val Status: String,
    val Message: String,
    val Payload: LoanEligibilityResponseData?,
    val Data: LoanEligibilityResponseData
)
