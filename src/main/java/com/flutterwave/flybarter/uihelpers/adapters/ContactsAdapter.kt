/*
 * Shows a list of contacts, each with an invite button, and owns the mutable list it was given.
 * Callers swap in new rows through updatePeoples, which diffs the old contents against the new
 * ones with PeopleDiffCallback, replaces the list in place and then pushes the changes to the
 * RecyclerView. Each bind works out a display name and initials from whichever name parts are
 * present, falling back to the phone number. It then sets the invite button from inviteStatus.
 * Taps reach clickListener only for people still marked "NotInvited".
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.responses.People
import com.flutterwave.flybarter.uihelpers.diffcallback.PeopleDiffCallback

class ContactsAdapter(private val peoples: MutableList<People>,
                      val clickListener: (People) -> Unit)
    : RecyclerView.Adapter<ContactsAdapter.PeopleViewHolder>() {
    inner class PeopleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(people: People) {
            // The listener is attached again on every bind and captures that bind's person. For
            // any status other than "NotInvited" the tap is ignored.
            itemView.findViewById<Button>(ViewIds.inviteBtn).setOnClickListener {
                if (people.inviteStatus == "NotInvited") {
                    clickListener(people)
                }
            }

            // Name parts that are null or empty are skipped. For example, first "Ada" and last
            // "Obi" give "Ada Obi" and "A O", while only last "Obi" gives "Obi" and "O".
            var firstInitial = ""
            var fullName = ""
            val firstName = people.firstName
            if (!firstName.isNullOrEmpty()) {
                firstInitial = firstName.substring(0, 1)
                fullName += firstName
            }
            var lastInitial = ""
            val lastName = people.lastName
            if (!lastName.isNullOrEmpty()) {
                lastInitial = lastName.substring(0, 1)
                fullName += if (fullName.isNotEmpty()) " $lastName" else lastName
            }
            var initials = firstInitial
            // A space separates the initials only when both exist.
            initials += if (initials.isNotEmpty()) {
                if (lastInitial.isNotBlank()) " $lastInitial" else ""
            } else lastInitial
            // Without a name, show the last two digits of the number instead
            if (initials.isEmpty()) {
                // For example, "08031234567" becomes "*67". A null number leaves the initials
                // empty.
                initials += people.mobileNumber?.let { "*${it.substring(it.length - 2)}" } ?: ""
            }
            itemView.findViewById<TextView>(ViewIds.initialsTv).text = initials
            itemView.findViewById<TextView>(ViewIds.nameTv).text = fullName
            // When no name part exists the name row is collapsed, so only the phone number shows.
            itemView.findViewById<TextView>(ViewIds.nameTv).visibility = if (itemView.findViewById<TextView>(ViewIds.nameTv).text.isNotBlank()) View.VISIBLE else View.GONE
            itemView.findViewById<TextView>(ViewIds.phoneNumTV).text = people.mobileNumber

            // Any other status leaves the button's enabled state, text and background as the
            // recycled view last had them.
            when (people.inviteStatus) {
                "NotInvited" -> {
                    itemView.findViewById<Button>(ViewIds.inviteBtn).isEnabled = true
                    itemView.findViewById<Button>(ViewIds.inviteBtn).text = "Invite"
                    itemView.findViewById<Button>(ViewIds.inviteBtn).background = ContextCompat.getDrawable(itemView.findViewById<Button>(ViewIds.inviteBtn).context, R.drawable.yellow_round_curved_bg)
                }
                "AlreadyInvited" -> {
                    itemView.findViewById<Button>(ViewIds.inviteBtn).isEnabled = false
                    itemView.findViewById<Button>(ViewIds.inviteBtn).text = "Invited"
                    itemView.findViewById<Button>(ViewIds.inviteBtn).background = ContextCompat.getDrawable(itemView.findViewById<Button>(ViewIds.inviteBtn).context, R.drawable.standard_grey_btn)
                }
            }
        }
    }

    fun updatePeoples(newPeople: List<People>) {
        // The diff is calculated before the clear, while peoples still holds the old rows that
        // were handed to the callback.
        val diffCallback = PeopleDiffCallback(this.peoples, newPeople)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        this.peoples.clear()
        this.peoples.addAll(newPeople)
        // Updates are dispatched only after the list holds the new rows, so rebinds read the new
        // data.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return peoples.size
    }

    override fun onBindViewHolder(holder: PeopleViewHolder, position: Int) {
        holder.bind(peoples[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeopleViewHolder {
        return PeopleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.invite_user_layout, parent, false))
    }
}
