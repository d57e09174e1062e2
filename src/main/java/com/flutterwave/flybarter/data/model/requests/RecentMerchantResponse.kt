package com.flutterwave.flybarter.data.model.requests

/**
 * Each Data entry also serves directly as a recents list item.
 */
data class RecentMerchantResponse(
    val Status: String,
    val Message: String,
    val Data: List<RecentMerchantResponseData>
)
