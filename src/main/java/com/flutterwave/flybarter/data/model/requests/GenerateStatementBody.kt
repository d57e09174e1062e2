package com.flutterwave.flybarter.data.model.requests

/**
 * Only StatementType is required; dates and cardId may be null.
 */
data class GenerateStatementBody(
    val StartDate: String?,
    val EndDate: String?,
    val StatementType: String,
    val cardId: String?
)
