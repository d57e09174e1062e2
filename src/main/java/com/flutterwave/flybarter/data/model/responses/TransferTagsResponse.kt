package com.flutterwave.flybarter.data.model.responses

/**
 * Reference may be absent and, unlike the rest, can be reassigned after parsing.
 */
data class TransferTagsResponse(
    val Status: String,
    val Message: String,
    var Reference: String?,
    val Data: List<TransferTagsResponseData>

)
