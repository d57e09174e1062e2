/*
 * Holds the attendance summary payload, which Gson fills from JSON using the capitalized keys
 * TicketTypes and Attendance.
 */
package com.flutterwave.flybarter.features.rave.alpha.data.eventDetails

import com.flutterwave.flybarter.features.rave.alpha.data.RaveEventAttendance
import com.google.gson.annotations.SerializedName

data class RaveEventAttendanceSummaryResponse(

    @SerializedName("TicketTypes")
    val ticketTypes : List<RaveEventTicketTypes>,

    @SerializedName("Attendance")
    val attendanceList : List<RaveEventAttendance>
)
