/*
 * Lists channels as rows with a title and a logo, and calls onClick with the tapped channel.
 * FintechPartnerItem entries load their logo from partner.logoUrl, while every other item loads
 * its iconRes. The list is fixed when the adapter is built, and nothing here changes it later.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.main.OptionItem
import kotlinx.android.synthetic.main.send_money_channel.view.*

class ChannelsAdapter(
    private val channels: List<OptionItem>,
    val onClick: (channel: OptionItem) -> Unit
) : RecyclerView.Adapter<ChannelsAdapter.ChannelViewHolder>() {

    inner class ChannelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(channel: OptionItem) {
            itemView.titleTv.text = channel.title

            val glide = Glide.with(itemView.logoIv)
            // Only partner items carry a remote logo URL. In both branches Glide shows the bank
            // placeholder until the image is ready.
            if (channel is OptionItem.FintechPartnerItem) {
                glide
                    .load(channel.partner.logoUrl)
                    .placeholder(R.drawable.ic_bank_blue_bg)
                    .into(itemView.logoIv)
            } else {
                glide
                    .load(channel.iconRes)
                    .placeholder(R.drawable.ic_bank_blue_bg)
                    .into(itemView.logoIv)
            }

            // The listener is set again on each bind, so a recycled row calls back with the
            // channel it now shows.
            itemView.setOnClickListener { onClick(channel) }
        }
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        holder.bind(channels[position])
    }

    override fun getItemCount(): Int {
       return channels.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ChannelViewHolder(layoutInflater.inflate(R.layout.send_money_channel, parent, false))
    }
}
