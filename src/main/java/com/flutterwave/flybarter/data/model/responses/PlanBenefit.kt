package com.flutterwave.flybarter.data.model.responses

/**
 * Id may be null, unlike Name and Value.
 */
data class PlanBenefit(
    val Name: String,
    val Value: String,
    val Id: String?
)
