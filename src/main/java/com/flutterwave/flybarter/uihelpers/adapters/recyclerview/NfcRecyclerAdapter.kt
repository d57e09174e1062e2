/*
 * Lists the wristband from each NfcResponse, showing its bands text and a card or wristband icon
 * chosen by nfcType. Tapping a row's root layout reports that wristband to the listener as
 * selected. onWristbandClicked reports the wristband at a given position as deselected, so that
 * position must be within the list.
 */
package com.flutterwave.flybarter.uihelpers.adapters.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.model.responses.NfcResponse
import com.flutterwave.flybarter.data.model.responses.Wristband
import com.flutterwave.flybarter.uihelpers.adapters.WristbandListener
import kotlinx.android.synthetic.main.nfc_list_items.view.*

class NfcRecyclerAdapter(private var cardIdAndTypes: List<NfcResponse>, val OnNfcClicksListener: WristbandListener) :
    RecyclerView.Adapter<NfcRecyclerAdapter.WristbandViewHolder>(){

    override fun onBindViewHolder(holder: WristbandViewHolder, position: Int) {
        holder.bind(cardIdAndTypes[position].wristband)
    }

    override fun getItemCount(): Int = cardIdAndTypes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WristbandViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.nfc_list_items, parent, false)
        return WristbandViewHolder(itemView)
    }

    fun onWristbandClicked(position: Int) {
        OnNfcClicksListener.onWristbandDeselected(cardIdAndTypes[position].wristband)
    }

    inner class WristbandViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        /**
         * Set by bind and read by onClick.
         */
        lateinit var cardIdAndType: Wristband

        init {
            // Only rootLay is clickable, so taps elsewhere in the row outside it are not reported.
            itemView.rootLay.setOnClickListener(this)
        }

        fun bind(cardIdAndType: Wristband) {
            this.cardIdAndType = cardIdAndType
            itemView.idTV.text = cardIdAndType.bands
            // Case-sensitive exact match; any other value, including null, gets the wristband
            // icon.
            if (cardIdAndType.nfcType == "Card") {
                // If the drawable cannot be loaded, the icon keeps whatever the recycled view
                // showed before.
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_credit_card_black_24dp
                )?.let { itemView.icon.setImageDrawable(it) }

            } else {
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.wristband_icon
                )?.let { itemView.icon.setImageDrawable(it) }

            }
        }

        override fun onClick(p0: View) {
            OnNfcClicksListener.onWristbandSelected(cardIdAndType)
        }
    }

}
