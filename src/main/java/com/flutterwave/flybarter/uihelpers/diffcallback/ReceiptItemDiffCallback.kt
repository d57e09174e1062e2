/*
 * Diffs two ReceiptItem lists for DiffUtil, matching items by name and deciding whether a matched
 * item changed by comparing hash codes.
 */
package com.flutterwave.flybarter.uihelpers.diffcallback

import androidx.recyclerview.widget.DiffUtil
import com.flutterwave.flybarter.data.model.ReceiptItem

class ReceiptItemDiffCallback(private val oldList: List<ReceiptItem>,
                              private val newList: List<ReceiptItem>) :
        DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition].name == newList[newItemPosition].name
    /**
     * Equal hash codes count as unchanged contents, so whatever ReceiptItem.hashCode covers
     * decides which edits cause a rebind.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition].hashCode() == newList[newItemPosition].hashCode()
}
