package com.flutterwave.flybarter.data.model.responses

/**
 * Holds one page of Items together with the paging totals; Items cannot be null.
 */
data class DealsProductItemResponse(
    val CurrentPage: Int,
    val TotalPages: Int,
    val TotalItems: Int,
    val Items: List<DealsProductItem>
)
