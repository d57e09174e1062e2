/*
 * Shows an event's ticket types, each row with a price, a sale status, a name and a sold count.
 * The status sets the text, a coloured dot and the text colour together. The list has no click
 * handling. setTickets swaps in a new list and redraws every row.
 */
package com.flutterwave.flybarter.uihelpers.adapters.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.rave.alpha.data.eventDetails.RaveEventTicketTypes
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.android.synthetic.main.event_tickets_list_items.view.*

class EventTicketAdapter(
    private var tickets: List<RaveEventTicketTypes>
) : RecyclerView.Adapter<EventTicketAdapter.TicketTypeViewHolder>() {
    inner class TicketTypeViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

       fun bind(ticket: RaveEventTicketTypes) {
           // A price of 0 shows as "FREE". Any other price shows the currency symbol for
           // currencyName followed by formatMoney of the price as a string.
           val price = if (ticket.price == 0) "FREE" else
               "${Utils.helpers.getCurrencySymbol(ticket.currencyName)}${
                   Utils.helpers.formatMoney(ticket.price.toString())
               }"

           itemView.priceTV.text = price

           // Each branch sets the text, the dot drawable and the colour. Because holders are
           // recycled, this keeps a row from holding on to the red sold-out look of an earlier
           // ticket.
           if (ticket.isSoldOut) {
               itemView.saleInfoTV.text = "Sold out"
               itemView.dot.background = ContextCompat.getDrawable(itemView.context, R.drawable.circle_solid_red)
               itemView.saleInfoTV.setTextColor(itemView.context.resources.getColor(R.color.redError, null))
           } else {
               itemView.saleInfoTV.text = "On sale"
               itemView.dot.background = ContextCompat.getDrawable(itemView.context, R.drawable.circle_solid)
               itemView.saleInfoTV.setTextColor(itemView.context.resources.getColor(R.color.white, null))
           }

           itemView.ticketTypeTV.text = ticket.name

           // The string resource takes two arguments: tickets sold first, then available tickets,
           // each formatted with zero decimals.
           itemView.ticketSoldTV.text = itemView.context.getString(R.string.ticket_s_sold_49_1000,
               Utils.helpers.formatMoney(ticket.ticketsSold.toString(), 0) ,
               Utils.helpers.formatMoney(ticket.availableTickets.toString(), 0)
           )
       }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketTypeViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return TicketTypeViewHolder(layoutInflater.inflate(R.layout.event_tickets_list_items, parent, false))
    }

    override fun onBindViewHolder(holder: TicketTypeViewHolder, position: Int) {
      holder.bind(tickets[position])
    }

    override fun getItemCount(): Int {
      return  tickets.size
    }

    // Replaces the reference and calls notifyDataSetChanged, so every visible row is bound again.
    fun setTickets(tickets: List<RaveEventTicketTypes>) {
        this.tickets = tickets
        notifyDataSetChanged()
    }
}
