package com.flutterwave.flybarter.features.rave.alpha.data

/**
 * Dates, times, counts and status codes are kept as unparsed strings. Every property is non-null,
 * so each one must be supplied to build an instance.
 */
data class RaveEventItem(
    val Name: String,
    val CorporateId: String,
    val Info: String,
    val StartDate: String,
    val FinishDate: String,
    val Address: String,
    val ParkingInfo: String,
    val CorporateName: String,
    val CorporateRegId: String,
    val CorporateCountryId: String,
    val CorporateCountryName: String,
    val CorporateCountryCode: String,
    val TicketsSold: String,
    val TicketsCreated: String,
    val EpisodeStatus: String,
    val EpisodeStatusText: String,
    val Slug: String,
    val StartTime: String,
    val FinishTime: String,
    val Id: String,
    val RecordStatus: String,
    val CreatedAt: String,
    val UpdatedAt: String,
    val RecordStatusText: String,
    val UpdatedAtText: String,
    val SummaryJSON: RaveEventSummary
)
