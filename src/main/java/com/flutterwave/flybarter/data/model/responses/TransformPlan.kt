package com.flutterwave.flybarter.data.model.responses

/**
 * Two plans are equal only when PlanId, Name and every Benefits element match in order.
 */
data class TransformPlan(
    val PlanId: String,
    val Name: String,
    val Benefits: List<PlanBenefit>
)
