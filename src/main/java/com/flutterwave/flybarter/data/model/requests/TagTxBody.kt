package com.flutterwave.flybarter.data.model.requests

/**
 * Id may be null, but TagId must always be given.
 */
data class TagTxBody(
    val Id: String?,
    val TagId: String
)
