/*
 * Binds a leaderboard of Ambassador entries into ambassador_list_item rows, showing position, full
 * name, handle, points and initials. The row whose username equals the current username gets a
 * tinted background and fixed text colours. Other rows get back the defaults saved when their
 * holder was created, because a recycled holder may still carry an earlier highlight. The top
 * three positions show a star tinted gold, silver or bronze, and other rows hide it.
 * setAmbassadors replaces the list and rebinds every row, while setCurrentUsername only stores the
 * name, so it shows only on rows bound after that.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.responses.Ambassador

class AmbassadorAdapter(leaders: List<Ambassador>, username: String)
    : RecyclerView.Adapter<AmbassadorAdapter.AmbassadorViewHolder>() {

    /**
     * The list passed in is kept by reference, not copied.
     */
    private var ambassadors = leaders
    private var currentUsername = username

    override fun onBindViewHolder(holder: AmbassadorViewHolder, position: Int) {
        val ambassador = ambassadors[position]
        holder.bind(ambassador)
    }

    override fun getItemCount(): Int {
        return ambassadors.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmbassadorViewHolder {
        return AmbassadorViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.ambassador_list_item,
                parent,
                false
            )
        )
    }

    inner class AmbassadorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These are read before any bind changes the views, so they hold the layout's own
         * background and text colours.
         */
        private val defaultBackground = itemView.background
        private val defaultNameColors = itemView.findViewById<TextView>(ViewIds.nameTV).textColors
        private val defaultUsernameColors = itemView.findViewById<TextView>(ViewIds.usernameTV).textColors
        private val defaultScoresColors = itemView.findViewById<TextView>(ViewIds.scoresTV).textColors

        fun bind(ambassador: Ambassador) {
            itemView.findViewById<TextView>(ViewIds.snNumberTV).text = ambassador.position
            itemView.findViewById<TextView>(ViewIds.nameTV).text = ambassador.fullname
            itemView.findViewById<TextView>(ViewIds.usernameTV).text = "@${ambassador.username}"
            itemView.findViewById<TextView>(ViewIds.scoresTV).text = "${ambassador.totalBarterPoints} BP"

            // Initials come from the first two space-separated parts: "Ab Cd" gives "AC", a
            // one-word name gives one letter, and an empty name splits to [""] and gives "". A
            // double space leaves an empty second part, so only one letter shows.
            val nameArray = ambassador.fullname.split(" ")

            var initials = nameArray.getOrNull(0)?.getOrNull(0)?.toString() ?: ""
            nameArray.getOrNull(1)?.getOrNull(0)?.let { initials += it }

            itemView.findViewById<TextView>(ViewIds.initialsTv).text = initials

            //check for highlight
            if(currentUsername == ambassador.username){
                (itemView as ViewGroup).background = ColorDrawable(Color.parseColor("#E4F2F2"))
                itemView.findViewById<TextView>(ViewIds.nameTV).setTextColor(Color.parseColor("#333333"))
                itemView.findViewById<TextView>(ViewIds.usernameTV).setTextColor(Color.parseColor("#4A4A4A"))
                itemView.findViewById<TextView>(ViewIds.scoresTV).setTextColor(Color.parseColor("#333333"))
            } else {
                itemView.background = defaultBackground
                itemView.findViewById<TextView>(ViewIds.nameTV).setTextColor(defaultNameColors)
                itemView.findViewById<TextView>(ViewIds.usernameTV).setTextColor(defaultUsernameColors)
                itemView.findViewById<TextView>(ViewIds.scoresTV).setTextColor(defaultScoresColors)
            }

            //show star for first three
            val position = Integer.parseInt(ambassador.position)

            // The star is shown and tinted only for positions 1, 2 and 3; for example, position 2
            // gets a silver tint.
            when(position){
                1->{
                    itemView.findViewById<ImageView>(ViewIds.starIV).visibility =  View.VISIBLE
                    itemView.findViewById<ImageView>(ViewIds.starIV).setColorFilter(ContextCompat.getColor(
                        itemView.context, R.color.gold
                    ), PorterDuff.Mode.SRC_IN)
                }
                2->{
                    itemView.findViewById<ImageView>(ViewIds.starIV).visibility =  View.VISIBLE
                    itemView.findViewById<ImageView>(ViewIds.starIV).setColorFilter(ContextCompat.getColor(
                        itemView.context, R.color.silver
                    ), PorterDuff.Mode.SRC_IN)
                }
                3->{
                    itemView.findViewById<ImageView>(ViewIds.starIV).visibility =  View.VISIBLE
                    itemView.findViewById<ImageView>(ViewIds.starIV).setColorFilter(ContextCompat.getColor(
                        itemView.context, R.color.bronze
                    ), PorterDuff.Mode.SRC_IN)
                }
                else ->{
                    // The star is hidden again for other positions, because a recycled row may
                    // have shown one before.
                    itemView.findViewById<ImageView>(ViewIds.starIV).visibility = View.GONE
                }
            }

        }
    }

    fun setAmbassadors(leaders: List<Ambassador>) {
        this.ambassadors = leaders
        // notifyDataSetChanged rebinds every visible row, since nothing tracks which entries
        // changed.
        notifyDataSetChanged()
    }

    fun setCurrentUsername(username: String) {
        // No notify call is made here, so rows already on screen keep their old highlight until
        // they are bound again.
        currentUsername = username
    }
}
