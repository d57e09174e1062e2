/*
 * Shows a fixed list of spending summaries per tag. Each row shows an icon, the total spent with
 * its currency symbol, the tag name and the number of transactions. The list is passed in the
 * constructor, and the adapter offers no way to replace it. The icon is fetched by Picasso from a
 * fixed storage location followed by the item's imageUrl. Each bind rewrites every text and image
 * view, and hides the row's progress bar.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.model.responses.TagSummaryItem
import com.flutterwave.flybarter.utilities.Utils
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.tag_summary_list_item.view.*

class TagSummaryAdapter(private val tags: List<TagSummaryItem>) :
    RecyclerView.Adapter<TagSummaryAdapter.TagSummaryViewHolder>() {
    override fun onBindViewHolder(holder: TagSummaryViewHolder, position: Int) {
        holder.bind(tags[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagSummaryViewHolder {
        val viewInflater = LayoutInflater.from(parent.context)
        val viewItem =
            viewInflater.inflate(R.layout.tag_summary_list_item, parent, false)
        return TagSummaryViewHolder(viewItem)
    }

    override fun getItemCount(): Int = tags.size

    inner class TagSummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(data: TagSummaryItem) {
            itemView.apply {
                // Only imageUrl is appended to a fixed base path, so the field must hold a file
                // path relative to that base, not a full address.
                Picasso.get().load(
                    "https://storage.example/images/${data.imageUrl}")
                    .into(iconIv2)
                // The currency symbol and the amount formatted by Utils are joined by a single
                // space.
                amountTv2.text =
                    "${Utils.getCurrencySymbol(data.currency)} ${Utils.formatAmount(data.totalSpent)}"
                mainTv2.text = data.name
                // For example, a countSpent of 3 produces the text "3 transactions".
                detailsTv2.text = "${data.countSpent} transactions"
                // The progress bar is hidden on every bind, since the totals are already loaded
                // when the row is drawn.
                progressBar2.isVisible = false
            }
        }
    }
}
