/*
 * Holds one ticket type of an episode, with its price, currency and stock counts, as Gson reads it
 * from JSON keyed by the capitalized names in the SerializedName annotations.
 */
package com.flutterwave.flybarter.features.rave.alpha.data.eventDetails

import com.google.gson.annotations.SerializedName

/**
 * Every count and flag here, including AvailableTickets and IsSoldOut, is taken as sent in the
 * JSON. Nothing in the class works one out from another, so Quantity, TicketsSold,
 * ReservedQuantity and AvailableTickets need not agree. Price is an Int and cannot hold a
 * fractional amount. EndTicketSale and the timestamps stay unparsed strings.
 */
data class RaveEventTicketTypes(
    @SerializedName("Name")
    val name: String,
    @SerializedName("Code")
    val code: String,
    @SerializedName("Price")
    val price: Int,
    @SerializedName("EpisodeId")
    val episodeId: Int,
    @SerializedName("Quantity")
    val quantity: Int,
    @SerializedName("IsSoldOut")
    val isSoldOut: Boolean,
    @SerializedName("ReservedQuantity")
    val reservedQuantity: Int,
    @SerializedName("CurrencyId")
    val currencyId: Int,
    @SerializedName("CurrencyName")
    val currencyName: String,
    @SerializedName("TicketsSold")
    val ticketsSold: Int,
    @SerializedName("EndTicketSale")
    val endTicketSale: String,
    @SerializedName("EpisodeName")
    val episodeName: String,
    @SerializedName("EpisodeCorporateId")
    val episodeCorporateId: Int,
    @SerializedName("AvailableTickets")
    val availableTickets: Int,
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
