/*
 * Carries the AccessCode, Authorizer and EventId strings, which Gson turns into a JSON object
 * keyed by those names.
 */
package com.flutterwave.flybarter.features.rave.alpha.data.checkIn

import com.google.gson.annotations.SerializedName

data class RaveEventCheckInBody(
    @SerializedName("AccessCode") val accessCode: String,
    @SerializedName("Authorizer") val authorizer: String,
    @SerializedName("EventId") val eventId: String
)
