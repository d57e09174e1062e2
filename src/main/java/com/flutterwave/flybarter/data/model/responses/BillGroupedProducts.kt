package com.flutterwave.flybarter.data.model.responses

/**
 * Fee defaults to an empty string. categoryName starts null and is mutable, so it can be set after
 * construction.
 */
data class BillGroupedProducts(
    val name: String,
    val image: String,
    val products: List<BillProduct>?,
    val dealMessage: String?,
    val Fee: String? = "",
    var categoryName: String? = null
)
