/*
 * Holds the reply to a check-in request. Gson fills it by mapping each capitalized JSON key onto a
 * Kotlin property, and the class has no logic of its own.
 */
package com.flutterwave.flybarter.features.rave.alpha.data.checkIn

import com.google.gson.annotations.SerializedName

/**
 * Every value is kept as the raw JSON string, including the price and the purchase date. Code and
 * Message sit in the same object as the attendee and ticket fields.
 */
data class RaveEventCheckInResponse(
    @SerializedName("AccessCode") val accessCode: String,
    @SerializedName("FirstName") val firstName: String,
    @SerializedName("LastName") val lastName: String,
    @SerializedName("Mobile") val mobile: String,
    @SerializedName("EpisodeId") val episodeId: String,
    @SerializedName("TicketTypePrice") val ticketTypePrice: String,
    @SerializedName("TicketTypeName") val ticketTypeName: String,
    @SerializedName("EpisodeName") val episodeName: String,
    @SerializedName("PurchaseDate") val purchaseDate: String,
    @SerializedName("Code") val code: String,
    @SerializedName("Message") val message: String
)
