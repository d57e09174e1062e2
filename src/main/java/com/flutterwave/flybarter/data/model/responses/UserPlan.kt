package com.flutterwave.flybarter.data.model.responses

/**
 * Active is a nullable String, not a Boolean, so compare it as text.
 */
data class UserPlan (
    val Name: String,
    val Id: String,
    val DateAdded: String?,
    val Description: String?,
    val Active: String?
)
