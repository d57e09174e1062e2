/*
 * Shows nearby people, each given as one comma-separated string with the name in field 0 and an
 * image URL in field 2. When there is no URL, the row gets a randomly tinted circle with initials.
 * The adapter keeps its own mutable list, and updatePeople replaces it while reporting the changes
 * through DiffUtil. A tap is forwarded as the clicked View, whose tag holds the raw string.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.uihelpers.diffcallback.StringDiffCallback
import com.flutterwave.flybarter.utilities.Utils
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.nearby_people_list_item.view.*
import java.util.Random

class NearbyPeopleAdapter(private var nearbyPeople: MutableList<String>, val onClickListener: ItemClickListener) :
    RecyclerView.Adapter<NearbyPeopleAdapter.NearbyPersonViewHolder>(){

    val colors = listOf("#ff5252", "#f06292", "#4a148c", "#512da8", "#3f51b5",
        "#1976d2", "#00695c", "#2e7d32", "#ff8f00", "#6d4c41", "#607d8b")

    override fun getItemCount() = nearbyPeople.size

    override fun onBindViewHolder(holder: NearbyPersonViewHolder, position: Int) {
        holder.bind(nearbyPeople[position])
    }

    inner class NearbyPersonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        lateinit var person: String
        fun bind(person: String) {
            this.person = person

             val personInfo: List<String> = person.split(",")

                // An empty name clears the recycled view's previous name.
                if (personInfo[0].isNotEmpty()) {
                    itemView.nameTv.text = Utils.helpers.toTitleCase(personInfo[0])
                } else {
                    itemView.nameTv.text = ""
                }
                // Clears the initials and their background that a recycled row may still show.
                itemView.initialsTv.text = ""
                itemView.initialsTv.background = null
                if (personInfo[2].isNotEmpty()) {
                    Picasso.get().load(personInfo[2]).into(itemView.profileIv)
                } else {
                    Picasso.get().cancelRequest(itemView.profileIv)
                    // Cancels a pending load and clears the image so the recycled row does not
                    // keep an old picture.
                    itemView.profileIv.setImageDrawable(null)
                    val drawable = ContextCompat.getDrawable(itemView.context, R.drawable.nearby_inner_circle_bg)
                    if (drawable != null) {
                        drawable.setColorFilter(Color.parseColor(colors[Random().nextInt(colors.size)]), PorterDuff.Mode.SRC_IN)
                        // Takes first letters of up to two whitespace-separated words, not
                        // uppercased: "ada byron king" gives "ab".
                        val names = personInfo[0].split("\\s".toRegex()).filter { it.isNotEmpty() }
                        itemView.initialsTv.text = names.take(2).joinToString("") { it.first().toString() }
                        itemView.initialsTv.background = drawable
                    }
                }

            // The click listener gets only the View, so the raw entry is carried in its tag.
            itemView.tag = person
            itemView.setOnClickListener(this)
        }

        override fun onClick(p0: View) {
            onClickListener.onClick(p0)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearbyPersonViewHolder {
        val itemRoot =
            LayoutInflater.from(parent.context).inflate(R.layout.nearby_people_list_item, parent, false)
        return NearbyPersonViewHolder(itemRoot)
    }

    fun updatePeople(newNearbyPeople: List<String>) {
        // Compares the old entries with the new ones while nearbyPeople still holds the old ones,
        // before it is replaced.
        val diffResult = DiffUtil.calculateDiff(StringDiffCallback(nearbyPeople, newNearbyPeople))
        nearbyPeople.clear()
        nearbyPeople.addAll(newNearbyPeople)
        // Dispatched after the list is replaced, so the counts RecyclerView reads match the new
        // list.
        diffResult.dispatchUpdatesTo(this)
    }

}
