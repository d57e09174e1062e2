package com.flutterwave.flybarter.data.model.requests

/**
 * Pairs a Message string with the list of BlockedContact entries.
 */
data class FetchBlockedBarterContactsRequestBody(
    val Message: String,
    val Data: List<BlockedContact>
)
