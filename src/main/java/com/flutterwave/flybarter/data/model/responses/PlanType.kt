/*
 * Wraps a single plan type string in an immutable value.
 */
package com.flutterwave.flybarter.data.model.responses

data class PlanType(
    val type: String
)
