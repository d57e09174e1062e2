/*
 * Shows the ticketsSold value of a RaveEventItem in the total tickets view, formatted by
 * formatMoney with zero decimals. It looks the view up again on each change.
 */
package com.flutterwave.flybarter.features.events

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.rave.alpha.data.RaveEventItem
import com.flutterwave.flybarter.utilities.Utils

internal class TotalTicketsObserver(private val view: View) : Observer<RaveEventItem?> {
    @SuppressLint("SetTextI18n")
    override fun onChanged(value: RaveEventItem?) {
        // A null event leaves the previous text in place.
        value?.let { data ->
            val totalTicketsTextView = view.findViewById<TextView>(ViewIds.totalTicketSoldTV)
            totalTicketsTextView.text = data.ticketsSold.let { tickets ->
                Utils.helpers.formatMoney(tickets, decimals = 0)
            }
        }
    }
}
