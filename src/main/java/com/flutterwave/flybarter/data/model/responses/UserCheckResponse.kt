/*
 * Holds the result of a user lookup, mapped by Gson from PascalCase JSON keys into flags, names
 * and a status with message and reference.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

/**
 * hasARaveAccount is a nullable string, not a Boolean. Because not every parameter has a default,
 * Gson skips the Kotlin constructor, so a missing RequirePasswordChange reads false through the
 * JVM default.
 */
data class UserCheckResponse(
    @SerializedName("RequireMobile") val requireMobile: Boolean,
    @SerializedName("SocialLogin") val socialLogin: Boolean,
    @SerializedName("CurrentlyMigrated") val currentlyMigrated: Boolean,
    @SerializedName("Exist") val exist: Boolean,
    @SerializedName("FirstName") val firstName: String?,
    @SerializedName("LastName") val lastName: String?,
    @SerializedName("Status") val status: String,
    @SerializedName("Message") val message: String,
    @SerializedName("Reference") val reference: String,
    @SerializedName("HasARaveAccount") val hasARaveAccount: String?,
    @SerializedName("RequirePasswordChange") val requirePasswordChange:Boolean = false
)
