package com.flutterwave.flybarter.data.model.responses

/**
 * BenefitId is the only field here that may be null.
 */
data class Plan(
        val PlanId: String,
        val Barterplan: String,
        val Benefit: String,
        val Value: String,
        val BenefitId: String?
)
