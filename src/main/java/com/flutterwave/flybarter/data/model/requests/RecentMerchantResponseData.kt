/*
 * Makes each recent merchant a FastAdapter list item that carries its own view holder. The item
 * supplies its layout and uses R.id.recents as its view type. On bind, the holder fills in the
 * name, the id, the first initial and a randomly tinted circle icon. unbindView does nothing.
 */
package com.flutterwave.flybarter.data.model.requests

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Random

data class RecentMerchantResponseData(val merchantid: String?, val merchantname: String?) :
    AbstractItem<RecentMerchantResponseData, RecentMerchantResponseData.ViewHolder>() {
    override fun getViewHolder(v: View) = ViewHolder(v)
    override fun getLayoutRes() = R.layout.recent_merchant_list_item
    override fun getType() = R.id.recents
    override fun isEnabled() = true

    class ViewHolder(itemView: View) : FastAdapter.ViewHolder<RecentMerchantResponseData>(itemView) {
        override fun bindView(item: RecentMerchantResponseData?, payloads: List<Any>) {
            item?.let {
                // capitalize upper-cases only the first character, so "acme store" shows as "Acme
                // store"; a null name leaves the text null.
                itemView.findViewById<TextView>(ViewIds.mainTv).text = it.merchantname?.capitalize()
                itemView.findViewById<TextView>(ViewIds.detailsTv).text = it.merchantid?.capitalize()
                // Only the first character is shown; an empty or null name clears this view.
                itemView.findViewById<TextView>(ViewIds.initialsTv).text = null
                it.merchantname?.firstOrNull()?.let { name ->
                    itemView.findViewById<TextView>(ViewIds.initialsTv).text = name.toString()
                }
                // If the drawable cannot be loaded, the icon keeps whatever it showed before.
                val circle = ContextCompat.getDrawable(itemView.context, R.drawable.nearby_inner_circle_bg)
                if (circle != null) {
                    // nextInt(colors.size) returns 0 to 10 for the 11 entries, so every index is
                    // valid, but a rebind can pick a different color.
                    circle.setColorFilter(
                        Color.parseColor(colors[Random().nextInt(colors.size)]),
                        PorterDuff.Mode.SRC_IN
                    )
                    itemView.findViewById<CircleImageView>(ViewIds.iconIv).setImageDrawable(circle)
                }
            }
        }

        /**
         * Nothing is reset here; the next bindView overwrites every view it sets.
         */
        override fun unbindView(item: RecentMerchantResponseData?) {

        }
    }
}
