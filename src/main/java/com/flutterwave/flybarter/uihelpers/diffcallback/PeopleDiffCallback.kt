/*
 * Diffs two People lists for DiffUtil. Entries with the same mobile number count as the same
 * person, and a row is rebound only when the invite status or the on-barter state changes.
 */
package com.flutterwave.flybarter.uihelpers.diffcallback

import androidx.recyclerview.widget.DiffUtil
import com.flutterwave.flybarter.data.model.responses.People

class PeopleDiffCallback(private val oldList: List<People>,
                          private val newList: List<People>) :
        DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition].mobileNumber == newList[newItemPosition].mobileNumber

    /**
     * Other People fields are ignored, so a change limited to them leaves the row as it was.
     * mobileNumber is already equal for every pair DiffUtil passes here.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].inviteStatus == newList[newItemPosition].inviteStatus
            && oldList[oldItemPosition].mobileNumber == newList[newItemPosition].mobileNumber
            && oldList[oldItemPosition].currentlyOnBarter ==
                newList[newItemPosition].currentlyOnBarter

}
