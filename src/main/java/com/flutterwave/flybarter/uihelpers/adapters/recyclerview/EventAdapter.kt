/*
 * Shows event cards with a title, a date, a time, an address, attendance and a banner image, and
 * passes the tapped event to listener. Each holder records the event it last bound, and its click
 * handler reads that field when a tap happens. setEvents swaps in a new list and redraws every
 * row.
 */
package com.flutterwave.flybarter.uihelpers.adapters.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.rave.alpha.data.RaveEventItem
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.capitalizeWords
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.events_list_item.view.*

class EventAdapter(
    private var items: List<RaveEventItem>,
    val listener: (RaveEventItem) -> Unit

) :
    RecyclerView.Adapter<EventAdapter.EventViewHolder>() {
    // Holds the views for adding it to image and text
    inner class EventViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        lateinit var event: RaveEventItem
        init {
            // The event is read at click time, not when the listener is set, so the tap reports
            // the event from the latest bind.
            itemView.setOnClickListener {
                listener.invoke(event)
            }
        }

        fun bind(item: RaveEventItem) {
            this.event = item
            itemView.titleTV.text = item.name

            // The formatted value holds the date and the time, separated by " at "
            val eventDays = Utils.helpers.reformatDate(item.startTime.replace("Z", "+0000"),  "yyyy-MM-dd'T'HH:mm:ssZ", "MMM dd, yyyy 'at' EEE h:mma")
            // If " at " is missing, substringBefore and substringAfter both return the whole
            // string, so both views then show the same text.
            val eventDate = eventDays.substringBefore(" at ")
            val eventTime = eventDays.substringAfter(" at ")
            itemView.dateTV.text = eventDate
            itemView.timeTV.text = eventTime.capitalizeWords()

            itemView.addressTV.text = item.address
            // Tickets sold and tickets created are each formatted with zero decimals and joined as
            // "sold/created".
            itemView.attendanceTV.text = "${Utils.helpers.formatMoney(item.ticketsSold, 0)}/${Utils.helpers.formatMoney(item.ticketsCreated, 0)}"
            Picasso.get().load(item.summaryJSON.image).into(itemView.eventBannerIV)
        }

    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return EventViewHolder(layoutInflater.inflate(R.layout.events_list_item, parent, false))
    }

    // Replaces the reference and redraws all rows. No diff is computed, so rows change without
    // per-item animations.
    fun setEvents(items: List<RaveEventItem>) {
        this.items = items
         notifyDataSetChanged()
    }
}
