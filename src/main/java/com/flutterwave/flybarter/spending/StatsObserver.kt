/*
 * Pushes new stats into the stats carousel's adapter together with a count. A null count becomes
 * 3, so (stats, null) is delivered as (stats, 3), and a null emission is ignored.
 */
package com.flutterwave.flybarter.spending

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.uihelpers.adapters.recyclerview.TxOverviewStatsAdapter
import com.flutterwave.flybarter.uihelpers.adapters.TxStats

class StatsObserver(private val rootView: View) : Observer<Pair<TxStats, Int?>> {
    override fun onChanged(stats: Pair<TxStats, Int?>?) {
        stats?.let { statsData ->
            rootView.findViewById<RecyclerView>(ViewIds.txStatsRecycler).run {
                (adapter as TxOverviewStatsAdapter).updateStats(statsData.first to (statsData.second ?: 3))
            }
        }
    }
}
