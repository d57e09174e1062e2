package com.flutterwave.flybarter.features.rave.alpha.data.checkIn

data class RaveEventCheckInBody(
    val AccessCode: String,
    val Authorizer: String,
    val EventId: String
)
