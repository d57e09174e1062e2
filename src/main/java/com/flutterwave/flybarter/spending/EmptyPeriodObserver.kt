/*
 * Switches the spending screen between its transaction list and a period-specific empty message,
 * driven by a LiveData of (message, flag) pairs. Each emission looks up both views under the root
 * view passed in at construction and makes exactly one of them visible; a null emission changes
 * nothing.
 */
package com.flutterwave.flybarter.spending

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.ViewIds

class EmptyPeriodObserver(private val rootView: View) : Observer<Pair<String, Boolean>> {
    override fun onChanged(result: Pair<String, Boolean>?) {
        // The pair is destructured: the first value is the text to show, the second picks the
        // branch, and the text is applied only when the flag is true.
        result?.let { (message, shouldShowMessage) ->
            if (shouldShowMessage) {
                // Show message text and hide transaction list (when filtering by specific period)
                rootView.run {
                    findViewById<RecyclerView>(ViewIds.txRecycler).visibility = View.GONE
                    findViewById<android.widget.TextView>(ViewIds.emptyStateForSpecificPeriodLd).run {
                        visibility = View.VISIBLE
                        text = message
                    }
                }
            } else {
                // Show transaction list and hide empty period message
                rootView.run {
                    findViewById<RecyclerView>(ViewIds.txRecycler).visibility = View.VISIBLE
                    findViewById<android.widget.TextView>(ViewIds.emptyStateForSpecificPeriodLd).visibility = View.GONE
                }
            }
        }
    }
}
