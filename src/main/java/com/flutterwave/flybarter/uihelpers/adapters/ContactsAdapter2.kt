/*
 * Shows a list of People as contact rows, each with a name, a phone number and either a loaded
 * avatar or a random colour disc with initials. ListAdapter holds the list and compares old and
 * new entries with ContactsDiffCallback when a list is submitted. onCreateViewHolder inflates each
 * row, onBindViewHolder fills it through ContactViewHolder.bind, and a tap on the row's container
 * passes the bound person and sourceTag to the optional listener.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.responses.People
import com.flutterwave.flybarter.utilities.capitalizeWords
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.contact_list_item.view.*
import java.util.Random

class ContactsAdapter2(val sourceTag: String = "", var listener: Callbacks.onPersonSelectedListener? = null) :
    ListAdapter<People, ContactsAdapter2.ContactViewHolder>(ContactsDiffCallback()){

    /**
     * ARGB values with full alpha; toInt() turns each into the signed Int colour a ColorDrawable
     * expects.
     */
    val colors = listOf<Long>(0xffff5252, 0xffF06292, 0xff4a148c, 0xff512da8, 0xff3f51b5,
        0xff1976d2, 0xff00695c, 0xff2e7d32, 0xffff8f00, 0xff6d4c41, 0xff607d8b)

    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    /**
     * Both checks use equality, so a person whose fields change counts as a different item and is
     * animated as a removal plus an insertion rather than an in-place change.
     */
    class ContactsDiffCallback : DiffUtil.ItemCallback<People>() {
        override fun areItemsTheSame(
            oldItem: People,
            newItem: People
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: People,
            newItem: People
        ): Boolean {
            return oldItem == newItem
        }
    }

    inner class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        /**
         * Set by bind; onClick reads it, so a click depends on bind having run for this holder.
         */
        lateinit var person: People

        init {
            itemView.container.isClickable = true
            itemView.container.setOnClickListener(this)
        }


        fun bind(person: People) {
            this.person = person
            // A null or empty avatar falls back to the colour disc; any other value is handed to
            // Picasso.
            if (person.avatar.isNullOrEmpty()) {
                // Initials are shown only when both name parts are present
                itemView.initialsTv.text = ""
                if (person.firstName != null && person.lastName != null) {
                    var initials = ""
                    // An empty first name with a non-empty last name gives a leading space, e.g.
                    // "" and "lovelace" give " L"; "ada" and "lovelace" give "A L".
                    if (!person.firstName.isNullOrEmpty()) {
                        initials = "" + person.firstName!!.first()
                    }
                    if (!person.lastName.isNullOrEmpty()) {
                        initials = initials + " " + person.lastName!!.first()
                    }
                    itemView.initialsTv.text = initials.toUpperCase()
                }
                // Cancels any load still pending for this recycled view so it cannot replace the
                // colour disc later.
                Picasso.get().cancelRequest(itemView.picIv)
                // A new colour is picked on every bind, so the same contact may change colour when
                // it scrolls back into view.
                itemView.picIv.setImageDrawable(ColorDrawable(colors[Random().nextInt(colors.size)].toInt()))
            } else {
                // Clears the previous row's image and initials before the avatar load starts.
                itemView.picIv.setImageResource(0)
                itemView.initialsTv.text = ""
                Picasso.get().load(person.avatar).into(itemView.picIv)
            }
            // A null name part becomes empty, which leaves a leading or trailing space.
            itemView.nameTv.text = "${person.firstName?.capitalizeWords().orEmpty()} ${person.lastName?.capitalizeWords().orEmpty()}"
            itemView.phoneTv.text = person.mobileNumber
        }

        override fun onClick(p0: View?) {
            // With no listener set, the tap is ignored.
            listener?.onPersonSelected(person, sourceTag)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val rootView =
            LayoutInflater.from(parent.context).inflate(R.layout.contact_list_item, parent, false)
        return ContactViewHolder(
            rootView
        )
    }

}
