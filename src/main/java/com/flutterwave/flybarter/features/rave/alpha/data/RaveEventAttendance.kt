package com.flutterwave.flybarter.features.rave.alpha.data

/**
 * Check-in counts and total sales are stored as strings, so parse them before doing arithmetic.
 */
data class RaveEventAttendance(
    val EpisodeId: String,
    val EpisodeName: String,
    val TicketTypeId: String,
    val TicketTypeName: String,
    val CheckInRecords: String,
    val NotCheckInRecords: String,
    val TotalSales: String
)
