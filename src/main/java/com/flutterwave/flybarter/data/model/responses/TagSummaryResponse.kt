package com.flutterwave.flybarter.data.model.responses

/**
 * Data holds TagSummaryItem entries; nothing here rejects an empty list.
 */
data class TagSummaryResponse(val status: String, val Message: String, val Data: List<TagSummaryItem>)
