package com.flutterwave.flybarter.data.model.responses

/**
 * Data is nullable, so callers must handle a response that carries no category list.
 */
data class BillCategoryResponse(
    val Status: String,
    val Message: String,
    val Data: List<BillCategory>?
)
