package com.flutterwave.flybarter.data.model.requests

/**
 * Only CardId is required; Action is null unless set.
 */
data class DeleteCardBody(
    var CardId: String,
    var TransactionPin: String?,
    var Action: String? = null,
)
