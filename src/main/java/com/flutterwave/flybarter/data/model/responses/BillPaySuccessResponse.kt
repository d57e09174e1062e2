package com.flutterwave.flybarter.data.model.responses

/**
 * Only Message and Status are non-null; check every other field for null.
 */
data class BillPaySuccessResponse(
    val TransactionReference: String?,
    val TransactionAmount: String?,

    val Fee: String?,

    val Currency: String?,
    val Extra: BillPaySuccessResponseExtra?,

    val PaymentReference: String?,
    val Message: String,
    val Status: String
)
