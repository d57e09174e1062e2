/*
 * Lists blocked contacts with a capitalised name, a phone number and an avatar, and reports taps
 * on a row's root container. bind stores the contact for the click handler created in init, then
 * draws the avatar in one of two ways. It loads the photo when avatarUrl is set. Otherwise it
 * shows up to two initials over a circle tinted with a random colour from avatarColors.
 */
package com.flutterwave.flybarter.uihelpers.adapters.recyclerview

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds.avatarIV
import com.flutterwave.flybarter.ViewIds.fullNameTV
import com.flutterwave.flybarter.ViewIds.initialsTv
import com.flutterwave.flybarter.ViewIds.phoneNumberTV
import com.flutterwave.flybarter.ViewIds.root_container
import com.flutterwave.flybarter.data.model.requests.BlockedContact
import com.flutterwave.flybarter.utilities.capitalizeWords
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale
import java.util.Random

/**
 * This is a var, but reassigning it does not redraw anything; the caller must also call a notify
 * method on the adapter.
 */
class BlockedBarterContactsRecyclerAdapter(
    var blockedContacts: List<BlockedContact>,
    val listener: (blockedContact: BlockedContact) -> Unit
) :
    RecyclerView.Adapter<BlockedBarterContactsRecyclerAdapter.BlockedContactViewHolder>() {

    /**
     * Colour strings for Color.parseColor. One is picked at random on every bind, so a contact's
     * colour can change when its row is rebound.
     */
    val avatarColors = listOf(
        "#ff5252", "#f06292", "#4a148c",
        "#512da8", "#3f51b5", "#1976d2",
        "#00695c", "#2e7d32", "#ff8f00",
        "#6d4c41", "#607d8b"

    )

    override fun getItemCount() = blockedContacts.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BlockedContactViewHolder {
        val view: View = LayoutInflater.from(
            parent.context
        ).inflate(
            R.layout.blocked_contact_list_item,
            parent,
            false
        )

        return BlockedContactViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: BlockedContactViewHolder, position: Int) {
        holder.bind(blockedContacts[position])
    }

    inner class BlockedContactViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {

        lateinit var blockedContact: BlockedContact

        init {
            // Registered once per holder. It reads blockedContact, which bind must set before any
            // click.
            itemView.findViewById<ConstraintLayout>(root_container).setOnClickListener {
                listener(this.blockedContact)
            }
        }

        fun bind(blockedContact: BlockedContact) {
            this.blockedContact = blockedContact

            itemView.findViewById<TextView>(fullNameTV).text =
                blockedContact.fullname.capitalizeWords()

            itemView.findViewById<TextView>(phoneNumberTV).text = blockedContact.mobileNumber

            // With a photo, the initials text is cleared so that letters left from a recycled row
            // do not show over it.
            if (blockedContact.avatarUrl != null) {
                val url = blockedContact.avatarUrl
                Picasso.get()
                    .load(url)
                    .into(itemView.findViewById<CircleImageView>(avatarIV))
                itemView.findViewById<TextView>(initialsTv).text = ""
            } else {
                // display initials
                Picasso.get().cancelRequest(itemView.findViewById<CircleImageView>(avatarIV))

                val initialString = blockedContact.fullname.uppercase(Locale.getDefault())
                // The name is split on whitespace, and empty pieces from repeated or leading
                // spaces are dropped. For example, " jane  doe smith" gives [JANE, DOE, SMITH].
                val initialStringArray = initialString.split("\\s".toRegex()).filter {
                    it.isNotEmpty()
                }
                // This reset leaves the initials empty when the name has no letters and only
                // whitespace, instead of showing a recycled row's initials.
                itemView.findViewById<TextView>(initialsTv).text = ""

                if (initialStringArray.isNotEmpty()) {

                    // Takes the first character of the first word, J in the example.
                    itemView.findViewById<TextView>(initialsTv).text =
                        initialStringArray[
                            0
                        ].first().toString()
                }

                // Appends the second word's first character, giving JD. Any words after the second
                // are ignored.
                if (initialStringArray.size > 1) {
                    itemView.findViewById<TextView>(initialsTv).text =
                        itemView.findViewById<TextView>(initialsTv).text.toString() +
                                initialStringArray[
                                    1
                                ].first().toString()
                }

                // set background color of initials
                val background = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.nearby_inner_circle_bg
                )

                // getDrawable can return null. In that case, the avatar keeps whatever image the
                // row last had.
                if (background != null) {
                    background.setColorFilter(
                        Color.parseColor(
                            avatarColors[Random().nextInt(avatarColors.size)]
                        ), PorterDuff.Mode.SRC_IN
                    )

                    itemView.findViewById<CircleImageView>(avatarIV)
                        .setImageDrawable(
                            background
                        )
                }


            }
        }

    }
}
