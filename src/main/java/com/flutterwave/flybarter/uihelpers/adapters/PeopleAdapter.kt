/*
 * Lists people with their name, their handle or phone number, an avatar or coloured initials, a
 * country flag and a tick when they are on the platform. The tapped person goes to clickListener.
 * Rows are fed through ListAdapter's submitList, which diffs the new list against the old one with
 * PeopleDiffCallback. Binding then reads from currentList. Every bind writes each view it uses, in
 * both the avatar branch and the initials branch, so recycled rows do not show the previous
 * person's data.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.model.responses.People
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.capitalizeWords
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.people_list_item.view.*
import java.util.Random

class PeopleAdapter(val clickListener: (people: People) -> Unit) : ListAdapter<People, PeopleAdapter.PersonViewHolder>(PeopleDiffCallback()) {

    /**
     * These are tint colours for the initials circle. One is picked at random on every bind, so
     * the same person can show a different colour after scrolling back.
     */
    val colors = listOf(
        "#ff5252",
        "#f06292",
        "#4a148c",
        "#512da8",
        "#3f51b5",
        "#1976d2",
        "#00695c",
        "#2e7d32",
        "#ff8f00",
        "#6d4c41",
        "#607d8b")

    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val listView = layoutInflater.inflate(R.layout.people_list_item, parent, false)
        return PersonViewHolder(listView)
    }

    /**
     * Both checks use equals. If any field of a person changes, the row is treated as removed and
     * reinserted, not updated in place.
     */
    class PeopleDiffCallback : DiffUtil.ItemCallback<People>() {
        override fun areItemsTheSame(oldItem: People, newItem: People): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: People, newItem: People): Boolean {
            return oldItem == newItem
        }
    }

    inner class PersonViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        fun bind(person: People) {
            itemView.setOnClickListener { clickListener(person) }
            itemView.nameTv.text = "${person.firstName} ${person.lastName}".capitalizeWords()
            itemView.apply {
                // A null first or last name is interpolated as the text "null", for example "Ada
                // null". The ignoreCase check hides such names, along with blank ones.
                nameTv.isVisible = itemView.nameTv.text?.let { name ->
                    (name.isNotBlank() && !name.contains("null", ignoreCase = true))
                }?: false
            }
            // A non-blank username is preferred and shown as "@username". Otherwise the mobile
            // number is shown, which may itself be null.
            itemView.phoneNumTV.text = if (!person.username.isNullOrBlank()) "@${person.username}" else person.mobileNumber
            val avatar = person.avatar
            itemView.apply {
                if (avatar.isNullOrEmpty()) {//no image. use initials
                    // Cancels any Picasso load still pending for this ImageView, so an avatar
                    // requested for the row's previous person cannot replace the initials circle
                    // later.
                    Picasso.get().cancelRequest(picIv)
                    // For example, "ada lovelace" splits on whitespace into ["ADA", "LOVELACE"]
                    // and gives "AL". A single word gives one letter. The filter drops the empty
                    // pieces that repeated spaces leave behind.
                    val initials = "${person.firstName} ${person.lastName}".capitalizeWords().toUpperCase()
                        .split(Regex("\\s")).filter { it.isNotEmpty() }
                    initialsTv.text = ""
                    if(initials.isNotEmpty()){
                        initialsTv.text = initials[0].first().toString()
                    }
                    if (initials.size > 1) {
                        initialsTv.text = "${initialsTv.text}${initials[1].first()}"
                    }
                    // SRC_IN tints the circle background with the randomly chosen colour while
                    // keeping its shape.
                    ContextCompat.getDrawable(context, R.drawable.nearby_inner_circle_bg)?.let { drawable ->
                        drawable.setColorFilter(Color.parseColor(colors[Random().nextInt(colors.size)]), PorterDuff.Mode.SRC_IN)
                        picIv.setImageDrawable(drawable)
                    }
                } else {
                    Picasso.get().load(person.avatar).into(picIv)
                    initialsTv.text = ""
                }
            }
            // Uses the country field first. If it is missing, the region is derived from the
            // mobile number through Utils. The result is null when neither exists.
            val region = person.country ?: person.mobileNumber?.let { Utils.getRegionForNumber(it, itemView.context) }
            itemView.countryImg.apply {
                // The flag is shown only for a non-null, non-blank region.
                isVisible = region?.isNotBlank() == true
                setCountryForNameCode(region)
            }
            itemView.tickIV.isVisible = person.currentlyOnBarter
        }
    }
}
