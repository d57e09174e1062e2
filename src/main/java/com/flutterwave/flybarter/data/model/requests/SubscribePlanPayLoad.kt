package com.flutterwave.flybarter.data.model.requests

/**
 * AutoCharge is nullable, while Cycle must always be supplied.
 */
data class SubscribePlanPayLoad(
    val Cycle: String,
    val AutoCharge: Boolean?
)
