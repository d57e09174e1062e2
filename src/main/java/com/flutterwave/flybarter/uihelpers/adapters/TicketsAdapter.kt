/*
 * Shows featured merchant tickets as cards with title, currency and formatted price, and lets the
 * user pick one. A tap stores the row in selectedPosition and rebinds the old and new rows. Each
 * bind then sets the card foreground to the selected or selectable drawable and tells
 * onTicketActivated whether any ticket is selected.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.responses.FeaturedMerchantTicket
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.android.synthetic.main.tickets_list_item.view.*

class TicketsAdapter(private val tickets: List<FeaturedMerchantTicket>,
                     val currency: String, private val onTicketActivated: Callbacks.OnTicketActivated):
    RecyclerView.Adapter<TicketsAdapter.TicketViewHolder>(){

    // -1 means no ticket is selected; otherwise it is an adapter position within tickets.
    var selectedPosition = -1
    override fun getItemCount(): Int = tickets.size

    override fun onBindViewHolder(holder: TicketViewHolder, position: Int) {
        holder.bind(tickets[position])
        holder.itemView.cardView.foreground =
            holder.itemView.context.getDrawable(if (selectedPosition == position) R.drawable.tickets_type_selected_state
                                                else R.drawable.ticket_selectable_state)

        // Fires on every bind, not only when the selection changes, so the callback can be invoked
        // many times for one state.
        if(selectedPosition >=0){
            onTicketActivated.onTicketActivated()
        } else{
            onTicketActivated.onNoTicketActivated()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.tickets_list_item, parent, false)
            return TicketViewHolder(itemView)
    }

    inner class TicketViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        fun bind(ticket: FeaturedMerchantTicket) {
            with(itemView) {
                titleTV.text = ticket.title
                currencyTV.text = currency
                amountTV.text = Utils.helpers.formatMoney(ticket.price)
            }
        }

        override fun onClick(p0: View) {
            //Update the view holder once an item has been selected
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return
            }
            if (selectedPosition >= 0) {
                // Rebinds the previous row so it loses the selected drawable; e.g. with 1
                // selected, tapping 3 rebinds 1 and then 3. Tapping the selected row again keeps
                // it selected.
                notifyItemChanged(selectedPosition)
            }
            selectedPosition = adapterPosition
            notifyItemChanged(selectedPosition)
        }

    }

}
