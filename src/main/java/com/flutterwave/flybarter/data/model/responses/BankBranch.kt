/*
 * A bank branch read by Gson that also renders itself as a FastAdapter row, showing the branch
 * name upper-cased.
 */
package com.flutterwave.flybarter.data.model.responses

import android.view.View
import android.widget.TextView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.google.gson.annotations.SerializedName
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * Doubles as a FastAdapter item, shown in the bank list row.
 */
data class BankBranch(
    @SerializedName("BranchCode") val branchCode: String?,
    @SerializedName("BranchName") val branchName: String?
) : AbstractItem<BankBranch, BankBranch.ViewHolder>() {
    override fun getViewHolder(v: View) = ViewHolder(v)
    override fun getLayoutRes() = R.layout.bank_list_item
    /**
     * The layout id doubles as the item view type, so all BankBranch rows share one type.
     */
    override fun getType() = R.layout.bank_list_item

    class ViewHolder(itemView: View) : FastAdapter.ViewHolder<BankBranch>(itemView) {
        override fun bindView(item: BankBranch, payloads: List<Any>) {
            // A null branchName sets null text, which shows as an empty row.
            itemView.findViewById<TextView>(ViewIds.cardNameTv).text = item.branchName?.toUpperCase()
        }

        /**
         * There is nothing to clear, since bindView sets only the text.
         */
        override fun unbindView(item: BankBranch) {}
    }
}
