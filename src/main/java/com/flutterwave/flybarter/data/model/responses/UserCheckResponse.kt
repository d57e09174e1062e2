package com.flutterwave.flybarter.data.model.responses

/**
 * RequirePasswordChange defaults to false when omitted; HasARaveAccount is a nullable String, not
 * Boolean.
 */
data class UserCheckResponse(
    val RequireMobile: Boolean,
    val SocialLogin: Boolean,
    val CurrentlyMigrated: Boolean,
    val Exist: Boolean,
    val FirstName: String?,
    val LastName: String?,
    val Status: String,
    val Message: String,
    val Reference: String,
    val HasARaveAccount: String?,
    val RequirePasswordChange:Boolean = false
)
