/*
 * Models the event-details payload that Gson builds from JSON, pairing one episode with its
 * related lists and the response code and message.
 */
package com.flutterwave.flybarter.features.rave.alpha.data.eventDetails

import com.flutterwave.flybarter.features.rave.alpha.data.RaveEventAttendance
import com.google.gson.annotations.SerializedName

/**
 * Ticket types and attendance use the same element types as the attendance summary response, so
 * both payloads share those item models.
 */
data class RaveEventDetailsResponse(

    @SerializedName("Episode")
    val episode: RaveEpisode,

    @SerializedName("Workshops")
    val workshops: List<RaveEventWorkshops>,

    @SerializedName("SocialLinks")
    val socialLinks: List<RaveEventSocialLinks>,

    @SerializedName("EventImages")
    val eventImages: List<RaveEventImages>,

    @SerializedName("TicketTypes")
    val ticketTypes: List<RaveEventTicketTypes>,

    @SerializedName("Attendance")
    val attendanceList: List<RaveEventAttendance>,

    @SerializedName("Code")
    val code: String,

    @SerializedName("Message")
    val message: String,

    )
