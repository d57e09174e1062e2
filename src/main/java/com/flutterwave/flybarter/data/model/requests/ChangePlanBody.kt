package com.flutterwave.flybarter.data.model.requests

/**
 * TransactionPin is var, so it can be set after construction. NewPlanId cannot.
 */
data class ChangePlanBody(
    val NewPlanId : String,
    var TransactionPin: String
)
