/*
 * Resolved customer details, where name may be null and tag can be reassigned after creation.
 */
package com.flutterwave.flybarter.data.model.responses

data class BillCustomerResolvedInfo(
    val name: String?,
    var tag: String,
    val customer_id: String,
    val userClickedOnKeyboardResolveAction: Boolean = true
)
