/*
 * Describes one event as Gson reads it from JSON: @SerializedName maps each PascalCase key to a
 * camelCase property, and every field is a String except SummaryJSON, which Gson parses into a
 * nested RaveEventSummary object.
 */
package com.flutterwave.flybarter.features.rave.alpha.data

import com.google.gson.annotations.SerializedName

/**
 * Start and finish each arrive as separate date and time strings, and the status and update fields
 * are paired with a display-text version, so nothing here formats or parses them. Ticket counts
 * also stay strings, because Gson reads JSON numbers into String fields.
 */
data class RaveEventItem(
    @SerializedName("Name") val name: String,
    @SerializedName("CorporateId") val corporateId: String,
    @SerializedName("Info") val info: String,
    @SerializedName("StartDate") val startDate: String,
    @SerializedName("FinishDate") val finishDate: String,
    @SerializedName("Address") val address: String,
    @SerializedName("ParkingInfo") val parkingInfo: String,
    @SerializedName("CorporateName") val corporateName: String,
    @SerializedName("CorporateRegId") val corporateRegId: String,
    @SerializedName("CorporateCountryId") val corporateCountryId: String,
    @SerializedName("CorporateCountryName") val corporateCountryName: String,
    @SerializedName("CorporateCountryCode") val corporateCountryCode: String,
    @SerializedName("TicketsSold") val ticketsSold: String,
    @SerializedName("TicketsCreated") val ticketsCreated: String,
    @SerializedName("EpisodeStatus") val episodeStatus: String,
    @SerializedName("EpisodeStatusText") val episodeStatusText: String,
    @SerializedName("Slug") val slug: String,
    @SerializedName("StartTime") val startTime: String,
    @SerializedName("FinishTime") val finishTime: String,
    @SerializedName("Id") val id: String,
    @SerializedName("RecordStatus") val recordStatus: String,
    @SerializedName("CreatedAt") val createdAt: String,
    @SerializedName("UpdatedAt") val updatedAt: String,
    @SerializedName("RecordStatusText") val recordStatusText: String,
    @SerializedName("UpdatedAtText") val updatedAtText: String,
    @SerializedName("SummaryJSON") val summaryJSON: RaveEventSummary
)
