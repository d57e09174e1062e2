/*
 * Renders a fixed list of home campaign banners and passes the tapped banner to the listener
 * lambda. Each banner shows a background drawable, a title and an optional description. The list
 * is set in the constructor, and nothing here replaces it later. Binding sets every view a row
 * uses, including the click target, so a recycled row never keeps the previous banner's content.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.model.HomeCampaignBanner
import kotlinx.android.synthetic.main.campaign_list_item.view.*

class CampaignAdapter(
    private val campaigns: List<HomeCampaignBanner>,
    val listener: (HomeCampaignBanner) -> Unit) : RecyclerView.Adapter<CampaignAdapter.CampaignViewHolder>() {
    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        holder.bind(campaigns[position])
    }

    override fun getItemCount(): Int = campaigns.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignViewHolder {
        val viewInflater = LayoutInflater.from(parent.context)
        val viewItem = viewInflater.inflate(R.layout.campaign_list_item, parent, false)
        return CampaignViewHolder(viewItem)
    }

    inner class CampaignViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(marketplaceCampaign: HomeCampaignBanner) {
            itemView.apply {
                // The listener is reassigned on every bind, so a recycled row reports the banner
                // it now shows, not the one it showed before.
                setOnClickListener { listener(marketplaceCampaign) }
                imgBg.setImageDrawable(ContextCompat.getDrawable(context,marketplaceCampaign.backgroundRes))
                titleTV.text = marketplaceCampaign.title
                subTitleTV.text = marketplaceCampaign.description
                // The description view is collapsed when description is null, so that banner shows
                // only its title.
                subTitleTV.isVisible = marketplaceCampaign.description != null
            }
        }
    }
}
