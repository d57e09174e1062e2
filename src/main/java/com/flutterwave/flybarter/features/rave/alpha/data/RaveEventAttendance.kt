/*
 * Holds one attendance row, keyed by episode and ticket type, that Gson builds from a JSON object.
 */
package com.flutterwave.flybarter.features.rave.alpha.data

import com.google.gson.annotations.SerializedName

/**
 * Check-in, not-checked-in and sales figures are typed String, so any arithmetic needs parsing
 * first.
 */
data class RaveEventAttendance(
    @SerializedName("EpisodeId") val episodeId: String,
    @SerializedName("EpisodeName") val episodeName: String,
    @SerializedName("TicketTypeId") val ticketTypeId: String,
    @SerializedName("TicketTypeName") val ticketTypeName: String,
    @SerializedName("CheckInRecords") val checkInRecords: String,
    @SerializedName("NotCheckInRecords") val notCheckInRecords: String,
    @SerializedName("TotalSales") val totalSales: String
)
