/*
 * Describes one episode from the event-details data. Gson fills each camelCase property from the
 * PascalCase key named in its @SerializedName annotation. Dates and times arrive as strings and
 * are not parsed here. Status and record state come in pairs of a numeric value and its text form,
 * such as EpisodeStatus with EpisodeStatusText.
 */
package com.flutterwave.flybarter.features.rave.alpha.data.eventDetails

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this class by reflection rather than through this constructor, since there is no
 * no-argument constructor. A key absent from the JSON can therefore leave a non-null String
 * property holding null, or an Int property holding 0.
 */
data class RaveEpisode(
    @SerializedName("Name")
    val name: String,
    @SerializedName("CorporateId")
    val corporateId: Int,
    @SerializedName("Info")
    val info: String,
    @SerializedName("StartDate")
    val startDate: String,
    @SerializedName("FinishDate")
    val finishDate: String,
    @SerializedName("Address")
    val address: String,
    @SerializedName("ParkingInfo")
    val parkingInfo: String,
    @SerializedName("CorporateName")
    val corporateName: String,
    @SerializedName("CorporateRegId")
    val corporateRegId: Int,
    @SerializedName("CorporateCountryId")
    val corporateCountryId: Int,
    @SerializedName("CorporateCountryName")
    val corporateCountryName: String,
    @SerializedName("CorporateCountryCode")
    val corporateCountryCode: String,
    @SerializedName("TicketsSold")
    val ticketsSold: Int,
    @SerializedName("TicketsCreated")
    val ticketsCreated: Int,
    @SerializedName("EpisodeStatus")
    val episodeStatus: Int,
    @SerializedName("EpisodeStatusText")
    val episodeStatusText: String,
    @SerializedName("Slug")
    val slug: String,
    @SerializedName("StartTime")
    val startTime: String,
    @SerializedName("FinishTime")
    val finishTime: String,
    @SerializedName("Id")
    val id: Int,
    @SerializedName("RecordStatus")
    val recordStatus: Int,
    @SerializedName("CreatedAt")
    val createdAt: String,
    @SerializedName("UpdatedAt")
    val updatedAt: String,
    @SerializedName("RecordStatusText")
    val recordStatusText: String,
    @SerializedName("CreatedAtText")
    val createdAtText: String,
    @SerializedName("UpdatedAtText")
    val updatedAtText: String
)
