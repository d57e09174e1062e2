/*
 * Handles a pull-to-refresh by handing the work to the first card of the stats carousel. It takes
 * the view holder at adapter position 0 of the stats list, asks it to check the last seven days,
 * and lets that holder's callback drive the swipe layout's spinner.
 */
package com.flutterwave.flybarter.spending

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.uihelpers.adapters.recyclerview.TxOverviewStatsAdapter

class RefreshListener(private val rootView: View) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        
        rootView.findViewById<RecyclerView>(ViewIds.txStatsRecycler).findViewHolderForAdapterPosition(0).run {
            (this as TxOverviewStatsAdapter.TxOverviewStatsViewHolder).checkLastSevenDays{ refreshing ->
                rootView.findViewById<SwipeRefreshLayout>(ViewIds.swipeContainer).run {
                    // Each value the holder reports is written straight to isRefreshing, so the
                    // spinner follows the holder.
                    isRefreshing = refreshing
                }
            }
        }
    }
}
