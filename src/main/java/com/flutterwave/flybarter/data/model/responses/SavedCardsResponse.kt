package com.flutterwave.flybarter.data.model.responses

/**
 * Data may be null as well as empty, so callers must handle both.
 */
data class SavedCardsResponse(val Data: List<SavedCard>?, val Status: String, val Message: String)
