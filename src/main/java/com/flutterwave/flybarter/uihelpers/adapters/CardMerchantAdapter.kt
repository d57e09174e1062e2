/*
 * Shows a fixed list of card merchants in a RecyclerView, one row per entry, in a grey or green
 * row layout chosen once by greyBg. onCreateViewHolder inflates a row, and onBindViewHolder passes
 * the entry at that position to the holder's bind. The list is never replaced, so the row count
 * stays at its size.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.model.responses.CardMerchants

class CardMerchantAdapter(private val cardMerchants: List<CardMerchants>, private val greyBg:Boolean = false):
    RecyclerView.Adapter<CardMerchantAdapter.CardMerchantViewHolder>(){

    override fun onBindViewHolder(holder: CardMerchantViewHolder, position: Int) {
        holder.bind(cardMerchants[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardMerchantViewHolder {
        return CardMerchantViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    if (greyBg) R.layout.card_merchant_grey_bg_item else R.layout.card_merchant_green_bg_item,
                    parent,
                    false
                )
        )
    }

    override fun getItemCount(): Int {
        return cardMerchants.size
    }

    inner class CardMerchantViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        fun bind(cardMerchants: CardMerchants){
            itemView.findViewById<TextView>(R.id.websiteLinkTxt).apply {
                text = cardMerchants.siteUsed
                // Makes any link spans in the site text respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
            itemView.findViewById<TextView>(R.id.chargeDateTxt).apply {
                // The last charge value is inserted into the charge_date string resource as its
                // format argument.
                text = itemView.context.getString(R.string.charge_date, cardMerchants.lastCharged)
            }
        }
    }
}
