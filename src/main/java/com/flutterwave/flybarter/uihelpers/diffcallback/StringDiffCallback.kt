/*
 * Diffs two string lists for DiffUtil, using plain string equality for both identity and contents.
 */
package com.flutterwave.flybarter.uihelpers.diffcallback

import androidx.recyclerview.widget.DiffUtil

class StringDiffCallback(private var mOldNearbyPeople: List<String>,
                          private var mNewNearbyPeople: List<String>) :
    DiffUtil.Callback() {

    override fun getOldListSize() = mOldNearbyPeople.size

    override fun getNewListSize() = mNewNearbyPeople.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        mOldNearbyPeople[oldItemPosition] == mNewNearbyPeople[newItemPosition]

    /**
     * Uses the same test as areItemsTheSame, so an edited string is never reported as changed in
     * place; DiffUtil treats it as one removal plus one insertion.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        mOldNearbyPeople[oldItemPosition] == mNewNearbyPeople[newItemPosition]

}
