/*
 * Top-level holder of structured categories; the list is a var, so it can be replaced as a whole.
 */
package com.flutterwave.flybarter.data.model.responses

data class BillDataStructured(
    var categories: List<BillCategoryStructured>
)
