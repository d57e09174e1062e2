package com.flutterwave.flybarter.data.model.responses

/**
 * Data is nullable, so callers must handle a null list as well as an empty one.
 */
data class BillProductResponse(
        val Status: String,
        val Message: String,
        val Data: List<BillProduct>?
)
