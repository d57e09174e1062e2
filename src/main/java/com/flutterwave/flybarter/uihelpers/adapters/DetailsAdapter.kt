/*
 * Shows a list of string pairs as rows of details_tx_list_item. In each row, the first value fills
 * titleTv and the second fills detailsTv.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R

class DetailsAdapter(private var details: List<Pair<String, String>>) :
    RecyclerView.Adapter<DetailsAdapter.DetailViewHolder>() {

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
        holder.bind(details[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.details_tx_list_item, parent, false)
        return DetailViewHolder(itemView)
    }

    override fun getItemCount() = details.size

    /**
     * Only swaps the list reference and calls no notify method, so the caller must notify the
     * adapter before rows already shown can change.
     */
    fun setDetails(details: List<Pair<String, String>>) {
        this.details = details
    }

    inner class DetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Text is set on every bind, so a recycled row never keeps a previous pair's values.
         */
        fun bind(item: Pair<String, String>) {
            itemView.findViewById<TextView>(R.id.titleTv).text = item.first
            itemView.findViewById<TextView>(R.id.detailsTv).text = item.second
        }
    }
}
