/*
 * Lists campaign causes as rows with a title, a description, a formatted social handle and a
 * circular picture, and reports taps through the supplied callback. Unlike the holders that
 * register their handler once, CampaignCauseViewHolder sets a new click listener on every bind.
 * Each listener captures its own cause, so no mutable holder state is needed. The list is fixed at
 * construction.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds.dpIV
import com.flutterwave.flybarter.ViewIds.socialMediaTV
import com.flutterwave.flybarter.ViewIds.subtitleTV
import com.flutterwave.flybarter.ViewIds.titleTV
import com.flutterwave.flybarter.data.model.CampaignCause
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView

class CampaignCausesAdapter(
    private val campaignCauses: List<CampaignCause>,
    private val listener: (campaignCause: CampaignCause) -> Unit
) : RecyclerView.Adapter<CampaignCausesAdapter.CampaignCauseViewHolder>() {

    override fun onBindViewHolder(holder: CampaignCausesAdapter.CampaignCauseViewHolder, position: Int) {
        holder.bind(campaignCauses[position])
    }

    override fun getItemCount() = campaignCauses.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CampaignCausesAdapter.CampaignCauseViewHolder {
        val view: View = LayoutInflater.from(
            parent.context
        ).inflate(
            R.layout.causes_list_item,
            parent,
            false
        )

        return CampaignCauseViewHolder(
            view
        )
    }

    inner class CampaignCauseViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(campaignCause: CampaignCause) {
            // Replaces any listener left over from the row's previous bind. A recycled row
            // therefore never reports the cause it showed before.
            itemView.setOnClickListener {
                listener.invoke(campaignCause)
            }

            itemView.findViewById<TextView>(titleTV).text = campaignCause.campaignName
            itemView.findViewById<TextView>(subtitleTV).text = campaignCause.description
            // The social media value fills the placeholder in the sm_social_handle string resource
            // rather than being shown raw.
            itemView.findViewById<TextView>(socialMediaTV).text = itemView.context.getString(R.string.sm_social_handle, campaignCause.socialMedia)
            // The request is asynchronous. Picasso replaces a pending load for the same target, so
            // a slow earlier image cannot land on a rebound row.
            Picasso.get()
                .load("https://images.example/items/" + campaignCause.image)
                .into(itemView.findViewById<CircleImageView>(dpIV))
        }

    }

}
