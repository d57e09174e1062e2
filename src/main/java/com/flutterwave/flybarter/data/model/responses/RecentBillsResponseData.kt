/*
 * Describes a recent bill that is both parsed from the reply and shown directly as a FastAdapter
 * list row. The ViewHolder shows the bill's description, its reference and amount in the user's
 * default currency, and the bill group image. The currency comes from shared preferences, and the
 * image is loaded through Picasso.
 */
package com.flutterwave.flybarter.data.model.responses

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.uihelpers.adapters.titleize
import com.flutterwave.flybarter.utilities.Utils
import com.squareup.picasso.Picasso

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

data class RecentBillsResponseData(
        val billercode: String,
        val itemcode: String,
        val image: String,
        val groupimage: String,
        val id: String,
        val description: String?,
        val ispricefixed: Boolean,
        val groupname: String,
        val customername: String,
        val customerreference: String,
        val transactionamount: String
) : AbstractItem<RecentBillsResponseData, RecentBillsResponseData.ViewHolder>() {

    /**
     * FastAdapter calls this to wrap each inflated row layout.
     */
    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun getLayoutRes(): Int = R.layout.recent_bills_list_item

    /**
     * The adapter uses this id as the row's view type.
     */
    override fun getType(): Int = R.id.recent_bills

    override fun isEnabled(): Boolean = true

    class ViewHolder(itemView: View) : FastAdapter.ViewHolder<RecentBillsResponseData>(itemView) {

        /**
         * Lazy, so preferences are opened only when the holder first binds, then reused.
         */
        val sharedPrefsRepo by lazy { SharedPrefsRepository(itemView.context) }

        /**
         * Cached for the holder's lifetime, so a later currency change will not show in this
         * holder.
         */
        val defaultCurrency by lazy { sharedPrefsRepo.fetchUserDefaultCurrency() }

        /**
         * A null description leaves the name text null, because each call is null-safe. The second
         * line reads as reference, " - ", the currency symbol, then the formatted amount.
         */
        override fun bindView(item: RecentBillsResponseData, payloads: List<Any>) {
            //name
            itemView.findViewById<TextView>(R.id.mainTv).text = item.description?.toLowerCase()?.titleize()

            //amount
            itemView.findViewById<TextView>(R.id.detailsTv).text = item.customerreference + " - " + Utils.getCurrencySymbol(defaultCurrency) + Utils.formatMoney(item.transactionamount)

            //bill group image
            Picasso.get()
                    .load("https://assets.example/images/" + item.groupimage)
                    .into(itemView.findViewById<ImageView>(R.id.billImage))
        }

        override fun unbindView(item: RecentBillsResponseData) {

        }
    }
}
