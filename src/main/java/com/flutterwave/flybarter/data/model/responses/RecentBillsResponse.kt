package com.flutterwave.flybarter.data.model.responses

/**
 * Each entry in Data binds itself as one recent-bills list row.
 */
data class RecentBillsResponse(
        val Status: String,
        val Message: String,
        val Data: List<RecentBillsResponseData>
)
