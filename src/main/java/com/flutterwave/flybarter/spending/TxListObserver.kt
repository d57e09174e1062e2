/*
 * Feeds each new list of displayed transactions into the transaction list's adapter, which must be
 * the TxRecyclerAdapterV2 the fragment installs; null lists are ignored.
 */
package com.flutterwave.flybarter.spending

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.uihelpers.adapters.recyclerview.TxRecyclerAdapterV2

class TxListObserver(private val rootView: View) : Observer<List<DisplayedTx>> {
    override fun onChanged(transactions: List<DisplayedTx>?) {
        transactions?.let { txList ->
            rootView.findViewById<RecyclerView>(ViewIds.txRecycler).run {
                (adapter as TxRecyclerAdapterV2).run {
                    txs = txList
                    // The list is swapped whole, so a full notifyDataSetChanged redraws every row.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
