/*
 * Shows a list of ambassador invitees, each row with the invitee's name and a points line;
 * optionally it also shows a status line and three check icons. The showDetails flag passed to the
 * constructor is used at two points. In onCreateViewHolder it picks the row layout, and in bind it
 * decides whether the status text and icons get filled in. Rows are bound straight from the list
 * held at construction time. Nothing in this adapter changes that list or notifies RecyclerView of
 * changes after creation.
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
import com.flutterwave.flybarter.data.responses.AmbassadorInvitees

/**
 * The same showDetails value drives both the layout choice and the extra binding work, so the
 * detailed views are only looked up when the detailed layout was inflated.
 */
class InviteesAdapter(private val invitees: List<AmbassadorInvitees>, val showDetails: Boolean) :
    RecyclerView.Adapter<InviteesAdapter.InviteeViewHolder>() {

    override fun onBindViewHolder(holder: InviteeViewHolder, position: Int) {
        holder.bind(invitees[position])
    }

    override fun getItemCount(): Int {
        return invitees.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InviteeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(if (showDetails) R.layout.invitees_details_list_item else R.layout.invitees_list_item, parent, false)
        return InviteeViewHolder(view)
    }

    inner class InviteeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(invitee: AmbassadorInvitees) {
            itemView.findViewById<TextView>(ViewIds.nameTV).text = invitee.fullname
            // The third format argument adds a plural suffix only when the points, as an Int,
            // exceed 1. So 3 points gives "s", while 1 or 0 gives an empty string.
            itemView.findViewById<TextView>(ViewIds.pointsTV).text = itemView.context.getString(
                R.string.points_earned,
                invitee.totalPoints,
                if (invitee.totalPoints.toInt() > 1) "s" else ""
            )
            // The status and icons are only written in detailed mode, and the compact layout keeps
            // just the name and points.
            if (showDetails) {
                // The status word depends on transacted alone. The verifiedAccount and signedUp
                // flags do not affect it.
                itemView.findViewById<TextView>(ViewIds.statusTV).text =
                    itemView.context.getString(
                        R.string.ambassador_invitee_status,
                        if (invitee.transacted) "Successful" else "In progress"
                    )
                // The stages are checked from furthest to earliest, so transacted wins over
                // verifiedAccount, which wins over signedUp. A transacted invitee gets three green
                // icons even if the other flags are false. Every branch sets all three icons, so a
                // recycled holder never keeps a drawable from an earlier invitee.
                if (invitee.transacted) {
                    itemView.findViewById<ImageView>(ViewIds.transactedCheckIV).setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.green_checked_circle
                        )
                    )
                    itemView.findViewById<ImageView>(ViewIds.verifiedCheckIV).setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.green_checked_circle
                        )
                    )
                    itemView.findViewById<ImageView>(ViewIds.signUpCheckIV).setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.green_checked_circle
                        )
                    )
                } else if (invitee.verifiedAccount) {
                    itemView.findViewById<ImageView>(ViewIds.transactedCheckIV).setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.grey_unchecked_circle
                        )
                    )
                    itemView.findViewById<ImageView>(ViewIds.verifiedCheckIV).setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.green_checked_circle
                        )
                    )
                    itemView.findViewById<ImageView>(ViewIds.signUpCheckIV).setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.green_checked_circle
                        )
                    )
                } else if (invitee.signedUp) {
                    itemView.findViewById<ImageView>(ViewIds.transactedCheckIV).setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.grey_unchecked_circle
                        )
                    )
                    itemView.findViewById<ImageView>(ViewIds.verifiedCheckIV).setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.grey_unchecked_circle
                        )
                    )
                    itemView.findViewById<ImageView>(ViewIds.signUpCheckIV).setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.green_checked_circle
                        )
                    )
                } else {
                    itemView.findViewById<ImageView>(ViewIds.transactedCheckIV).setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.grey_unchecked_circle
                        )
                    )
                    itemView.findViewById<ImageView>(ViewIds.verifiedCheckIV).setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.grey_unchecked_circle
                        )
                    )
                    itemView.findViewById<ImageView>(ViewIds.signUpCheckIV).setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.grey_unchecked_circle
                        )
                    )
                }
            }
        }
    }
}
