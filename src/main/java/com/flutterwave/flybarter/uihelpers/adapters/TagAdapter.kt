/*
 * Shows transfer tags as a horizontal list of names and reports a tapped tag to an optional
 * listener. Each holder keeps the tag from its latest bind. Its click handler on the name text
 * view forwards that tag to the listener.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.responses.TransferTagsResponseData

class TagAdapter(private val tags: List<TransferTagsResponseData>, val listener: Callbacks.OnTagSelectedListener?) :
    RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(tags[position])
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tags_horizontal_list_item, parent, false)
        return TagViewHolder(view)
    }

    inner class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * The click handler goes on the name TextView, not the whole row, and is attached once per
         * holder.
         */
        init {
            itemView.findViewById<TextView>(ViewIds.cardNameTv).isClickable = true
            itemView.findViewById<TextView>(ViewIds.cardNameTv).setOnClickListener(this)
        }

        lateinit var tag: TransferTagsResponseData

        fun bind(tag: TransferTagsResponseData) {
            this.tag = tag
            itemView.findViewById<TextView>(ViewIds.cardNameTv).text = tag.name
        }

        /**
         * The tag comes from the latest bind. If the listener is null, nothing happens. The second
         * argument is always an empty string.
         */
        override fun onClick(v: View?) {
            listener?.onTagSelected(tag, "")
        }
    }
}
