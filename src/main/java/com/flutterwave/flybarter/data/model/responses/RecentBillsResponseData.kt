package com.flutterwave.flybarter.data.model.responses

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.repository.local.sharedPrefsRepository
import com.flutterwave.flybarter.uihelpers.adapters.extensions.titleize
import com.flutterwave.flybarter.utilities.utils
import com.squareup.picasso.Picasso

import i.h.a.b
import i.h.a.t.a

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
) : a<RecentBillsResponseData, RecentBillsResponseData.ViewHolder>() {

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun getLayoutRes(): Int = R.layout.recent_bills_list_item

    override fun getType(): Int = R.id.recent_bills

    override fun isEnabled(): Boolean = true

    class ViewHolder(itemView: View) : b.e<RecentBillsResponseData>(itemView) {

        val sharedPrefsRepo by lazy { sharedPrefsRepository(itemView.context) }

        /**
         * This is read once per holder and then cached, so recycled holders keep the old currency
         * symbol after the default currency changes.
         */
        val defaultCurrency by lazy { sharedPrefsRepo.fetchUserDefaultCurrency() }

        /**
         * A null description leaves the name blank. The detail line pairs the reference with the
         * user's default currency symbol, not one from the bill: reference, " - ", then symbol and
         * formatted amount.
         */
        override fun bindView(item: RecentBillsResponseData, payloads: List<Any>) {
            //name
            itemView.findViewById<TextView>(R.id.mainTv).text = item.description?.toLowerCase()?.titleize()

            //amount
            itemView.findViewById<TextView>(R.id.detailsTv).text = item.customerreference + " - " + utils.getCurrencySymbol(defaultCurrency) + utils.formatMoney(item.transactionamount)

            //bill group image
            Picasso.get()
                    .load("https://assets.example/images/" + item.groupimage)
                    .into(itemView.findViewById<ImageView>(R.id.billImage))
        }

        override fun unbindView(item: RecentBillsResponseData) {

        }
    }
}
