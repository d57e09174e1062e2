/*
 * Lets RecyclerView's DiffUtil compare an old and a new attendee list: the same id means the same
 * row, and equals decides whether the row must be redrawn.
 */
package com.flutterwave.flybarter

import androidx.recyclerview.widget.DiffUtil
import com.flutterwave.flybarter.features.rave.alpha.data.checkIn.RaveEventAttendee

class RaveAttendeeDiffCallback(private val oldList: List<RaveEventAttendee>,
                               private val newList: List<RaveEventAttendee>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Called only for pairs that areItemsTheSame matched, and uses the attendees' equals.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    /**
     * Items match by id alone, so an edited attendee keeps its row and is updated in place.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }


}
