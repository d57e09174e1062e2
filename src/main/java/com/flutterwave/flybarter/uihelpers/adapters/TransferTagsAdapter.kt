/*
 * Lists transfer tags, each row showing the tag's name and an image fetched with Picasso. A tapped
 * row hands its tag, with the adapter's reference, to the listener. The adapter has no method that
 * changes its rows after construction.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.responses.TransferTagsResponseData
import com.squareup.picasso.Picasso

/**
 * reference is handed back unchanged with every selection; when listener is null, taps on a row do
 * nothing.
 */
class TransferTagsAdapter(
    private val tags: List<TransferTagsResponseData>,
    val reference: String?,
    val listener: Callbacks.OnTagSelectedListener?
) :
    RecyclerView.Adapter<TransferTagsAdapter.TagViewHolder>() {

    override fun getItemCount() = tags.size

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(tags[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.transfer_tag_list_item, parent, false)
        return TagViewHolder(itemView)
    }

    inner class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        /**
         * Assigned in bind; since holders are reused, a click always reports the tag most recently
         * bound to this row.
         */
        lateinit var tag: TransferTagsResponseData

        init {
            itemView.isClickable = true
            itemView.setOnClickListener(this)
        }

        fun bind(tag: TransferTagsResponseData) {
            this.tag = tag

            // The image address is a fixed path with tag.imageUrl appended, so imageUrl is used as
            // a relative file name; Picasso loads it asynchronously into tagIv.
            Picasso.get()
                .load("https://images.example/item-images/${tag.imageUrl}")
                .into(itemView.findViewById<ImageView>(R.id.tagIv))

            itemView.findViewById<TextView>(R.id.tagTv).text = tag.name
        }

        override fun onClick(v: View?) {
            listener?.onTagSelected(tag, reference)
        }
    }

}
