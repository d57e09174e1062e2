/*
 * Shows a fixed two-step tutorial for scanning attendees' QR codes. getItemCount is always 2, and
 * onBindViewHolder passes the position itself as the step number to bindStep, which picks the icon
 * and text for that step.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds

class ScanTutorialAdapter : RecyclerView.Adapter<ScanTutorialAdapter.ScanTutorialViewHolder>() {

    inner class ScanTutorialViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindStep(step: Int) {
            // Step 0 gets the first icon and text, and every other value, here only position 1,
            // falls to the second. A third page would therefore need both a new branch here and a
            // larger item count.
            val (iconRes, text) = when (step) {
                0 -> R.drawable.ic_group_150 to "1. Scan the QR code of an attendee at \nevent entrance gate."
                else -> R.drawable.ic_group_659 to "2. The attendee's details will appear after\nyou scan their QR code."
            }

            itemView.findViewById<TextView>(ViewIds.stepTV).text = text

            itemView.findViewById<ImageView>(ViewIds.stepIV).setImageDrawable(
                ContextCompat.getDrawable(itemView.context, iconRes)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScanTutorialViewHolder {
        return ScanTutorialViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.scan_tutorial_item, parent, false)
        )
    }

    override fun getItemCount(): Int = 2

    override fun onBindViewHolder(holder: ScanTutorialViewHolder, position: Int) {
        holder.bindStep(position)
    }
}
