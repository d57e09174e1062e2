package com.flutterwave.flybarter.data.model.responses

data class PlansResponse(
    val Plans: List<Plan>,
    val Message: String,
    val Reference: String
)
