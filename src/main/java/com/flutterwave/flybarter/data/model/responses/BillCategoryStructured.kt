/*
 * Describes a category whose products are grouped, with no Gson key mapping.
 */
package com.flutterwave.flybarter.data.model.responses

data class BillCategoryStructured(
    val name: String,
    val description: String,
    val position: Int,
    val dealMessage: String?,
    val products : List<BillGroupedProducts>?
)
