package com.flutterwave.flybarter.uihelpers.adapters.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.requests.TxRequestBody
import com.flutterwave.flybarter.spending.toUtcString
import com.flutterwave.flybarter.uihelpers.adapters.TxStats
import java.util.Calendar

/**
 * The two stats cards over the transaction list: page 0 shows money out and in for the chosen
 * interval, page 1 what is left to spend. Picking an interval asks the listener for its range.
 */
class TxOverviewStatsAdapter(
    private var stats: TxStats,
    private var selectedInterval: Int,
    private val intervalListener: Callbacks.OnTxDateIntervalSelecterListener,
    private val subscriptionsListener: Callbacks.OnSubscriptionsSelecterListener
) : RecyclerView.Adapter<TxOverviewStatsAdapter.TxOverviewStatsViewHolder>() {

    override fun getItemCount() = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TxOverviewStatsViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.tx_overview_stats_item, parent, false)
    )

    override fun onBindViewHolder(holder: TxOverviewStatsViewHolder, position: Int) = holder.bind(position)

    fun updateStats(statsData: Pair<TxStats, Int>) {
        stats = statsData.first
        selectedInterval = statsData.second
        notifyDataSetChanged()
    }

    /**
     * Asks for the range of the interval at this position of R.array.tx_duration. Each range runs
     * from the start of its first day to the end of today; "Yesterday" ends at the end of yesterday.
     */
    private fun selectInterval(position: Int, label: String) {
        selectedInterval = position
        val from = Calendar.getInstance()
        val to = Calendar.getInstance()
        when (position) {
            1 -> { from.add(Calendar.DAY_OF_YEAR, -1); to.add(Calendar.DAY_OF_YEAR, -1) }
            // Weeks start on Monday: Monday gives 0 days back, Sunday 6.
            2 -> from.add(Calendar.DAY_OF_YEAR, -((from.get(Calendar.DAY_OF_WEEK) + 5) % 7))
            3 -> from.add(Calendar.DAY_OF_YEAR, -7)
            4 -> from.set(Calendar.DAY_OF_MONTH, 1)
            5 -> from.add(Calendar.DAY_OF_YEAR, -30)
            6 -> from.set(2015, Calendar.APRIL, 13)
        }
        from.apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        to.apply { set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.SECOND, 59); set(Calendar.MILLISECOND, 999) }
        intervalListener.OnTxDateIntervalSelected(
            TxRequestBody(from.time.toUtcString(), to.time.toUtcString()), label, position
        )
    }

    inner class TxOverviewStatsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val spinner = itemView.findViewById<Spinner>(R.id.durationSpinner)

        init {
            spinner.adapter = ArrayAdapter.createFromResource(
                itemView.context, R.array.tx_duration, android.R.layout.simple_spinner_item
            ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The spinner echoes the selection set in bind; only a new pick asks for data.
                    if (position != selectedInterval) selectInterval(position, spinner.getItemAtPosition(position).toString())
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            itemView.findViewById<Button>(R.id.scheduledPaymentBtn).setOnClickListener {
                subscriptionsListener.OnSubscriptionsSelected()
            }
        }

        fun bind(page: Int) {
            spinner.setSelection(selectedInterval)
            itemView.findViewById<TextView>(R.id.firstLabelTv).text = if (page == 0) "Money out" else "Left to spend"
            itemView.findViewById<TextView>(R.id.firstAmountTv).text =
                stats.currency + if (page == 0) stats.totalSpent else stats.leftToSpend
            itemView.findViewById<TextView>(R.id.secondLabelTv).isVisible = page == 0
            itemView.findViewById<TextView>(R.id.secondAmountTv).apply {
                isVisible = page == 0
                text = stats.currency + stats.totalReceived
            }
        }

        /**
         * Pull to refresh: reloads the last seven days. The screen's progress ends the refresh.
         */
        fun checkLastSevenDays(refreshing: (Boolean) -> Unit) {
            refreshing(true)
            selectInterval(3, spinner.getItemAtPosition(3).toString())
            spinner.setSelection(3)
        }
    }
}
