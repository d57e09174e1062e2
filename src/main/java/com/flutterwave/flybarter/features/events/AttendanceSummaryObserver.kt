/*
 * Turns an attendance summary into two figures on screen: the number of checked-in users and the
 * total ticket sales with a currency symbol. It keeps the root view and looks up both TextViews on
 * every update.
 */
package com.flutterwave.flybarter.features.events

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.rave.alpha.data.eventDetails.RaveEventAttendanceSummaryResponse
import com.flutterwave.flybarter.utilities.Utils

internal class AttendanceSummaryObserver(private val view: View) :
    Observer<RaveEventAttendanceSummaryResponse> {
    @SuppressLint("SetTextI18n")
    override fun onChanged(value: RaveEventAttendanceSummaryResponse?) {
        // A null summary does nothing, so the views keep their previous text.
        value?.let { data ->

            var totalTicketsSold = 0.0

            var totalCheckedInUsers = 0

            // Each entry's strings are parsed and added up. For example, sales "1500" and "2500"
            // give 4000.0, and check-ins "3" and "2" give 5.
            data.attendanceList.forEach { item ->
                totalTicketsSold += item.totalSales.toDouble()
                totalCheckedInUsers += item.checkInRecords.toInt()
            }

            val ticket = data.ticketTypes.firstOrNull()

            // Only the first ticket type decides the currency. "NGN" is used when there are no
            // ticket types.
            val currencySymbol = if (ticket != null) {
                Utils.helpers.getCurrencySymbol(ticket.currencyName ?: "")!!
            } else {
                "NGN"
            }

            val checkInTextView = view.findViewById<TextView>(ViewIds.checkedInNumTV)
            checkInTextView.text = totalCheckedInUsers.toString().let { users ->
                Utils.helpers.formatMoney(users, decimals = 0)
            }

            val ticketSoldTextView = view.findViewById<TextView>(ViewIds.ticketSoldTV)
            // The Double's string form, such as "4000.0", goes to formatMoney with its default
            // decimals and is prefixed by the symbol and a space.
            ticketSoldTextView.text = currencySymbol.plus(" ").plus(totalTicketsSold.toString()
                .let { tickets ->
                    Utils.helpers.formatMoney(tickets)
                })

        }
    }
}
