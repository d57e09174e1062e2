/*
 * Shows the titles of a list of app updates, one text row each. The adapter formats each title and
 * the holder only sets the text.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.AppUpdate

class UpdateTitleAdapter(private val updates: List<AppUpdate>) :
    RecyclerView.Adapter<UpdateTitleAdapter.UpdateTitleViewHolder>() {

    override fun onBindViewHolder(holder: UpdateTitleViewHolder, position: Int) {
        // Each title is prefixed with "- ", so a title "Faster transfers" shows as "- Faster
        // transfers".
        holder.bind("- ${updates[position].title}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpdateTitleViewHolder {
        return UpdateTitleViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.update_title_list_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return updates.size
    }

    inner class UpdateTitleViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(update: String) {
            itemView.findViewById<TextView>(ViewIds.titleTV).text = update
        }
    }
}
