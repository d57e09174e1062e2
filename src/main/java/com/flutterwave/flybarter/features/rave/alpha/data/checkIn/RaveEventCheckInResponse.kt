package com.flutterwave.flybarter.features.rave.alpha.data.checkIn

data class RaveEventCheckInResponse(
    val AccessCode: String,
    val FirstName: String,
    val LastName: String,
    val Mobile: String,
    val EpisodeId: String,
    val TicketTypePrice: String,
    val TicketTypeName: String,
    val EpisodeName: String,
    val PurchaseDate: String,
    val Code: String,
    val Message: String
)
