/*
 * Diffs two PlaidUSAccount lists for DiffUtil. Accounts are matched by id, and a matched account
 * is rebound when its account number, name, access token or account type differs.
 */
package com.flutterwave.flybarter.uihelpers.diffcallback

import androidx.recyclerview.widget.DiffUtil
import com.flutterwave.flybarter.data.model.responses.PlaidUSAccount

class PlaidAccountDiffCallback(private val oldList: List<PlaidUSAccount>,
                         private val newList: List<PlaidUSAccount>) :
    DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition].id == newList[newItemPosition].id

    /**
     * Only these four fields count as content, so a change in any other field leaves the old row
     * on screen unchanged.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].accountNumber == newList[newItemPosition].accountNumber
            && oldList[oldItemPosition].name == newList[newItemPosition].name
            && oldList[oldItemPosition].accessToken == newList[newItemPosition].accessToken
            && oldList[oldItemPosition].accountType == newList[newItemPosition].accountType

}
