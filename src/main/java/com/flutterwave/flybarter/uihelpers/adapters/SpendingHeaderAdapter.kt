/*
 * Two-row RecyclerView header for a transactions screen: row 0 shows totals spent and received, a
 * pie chart of their split, a duration spinner and a scheduled-payments button, and row 1 shows a
 * single tag's currency symbol and amount. Picking a new spinner entry turns it into a UTC from/to
 * range in a TxRequestBody and passes it, with a label and the index, to intervalListener. The
 * chosen index lives in selectedInterval, so a rebound header reselects the same entry. It is also
 * copied into the transactions adapter's pageCount, and the button click goes to
 * subscriptionsListener.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.SpendingHeaderItem
import com.flutterwave.flybarter.data.model.requests.TxRequestBody
import com.flutterwave.flybarter.extensions.time.formatUtc
import com.flutterwave.flybarter.utilities.Utils.helpers as OtherHelpers
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import dates.Dates.now
import dates.days
import dates.endOfDay
import dates.isFriday
import dates.isSaturday
import dates.isSunday
import dates.isThursday
import dates.isTuesday
import dates.isWednesday
import dates.startOfDay
import dates.startOfMonth
import dates.weeks
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * selectedInterval is a var because the spinner listener overwrites it. It must be a valid index
 * into the tx_duration array, since bind passes it straight to setSelection.
 */
class SpendingHeaderAdapter(
    val adapter: TransactionsAdapter,
    val headerItem: SpendingHeaderItem?,
    var selectedInterval: Int,
    val intervalListener: Callbacks.OnTxDateIntervalSelecterListener,
    val subscriptionsListener: Callbacks.OnSubscriptionsSelecterListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        lazy { Calendar.getInstance() }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // View types match positions (see getItemViewType), so 0 inflates the summary header and
        // every other type inflates the tag row.
        return if (viewType == 0) {
            HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.tx_summary_header,
                    parent,
                    false
                )
            )
        } else {
            TagViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.tag_summary_header_item,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * This casts by position rather than by holder type, which relies on getItemViewType returning
     * the position so that position 0 always receives a HeaderViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            (holder as SpendingHeaderAdapter.HeaderViewHolder).bind()
        } else {
            (holder as SpendingHeaderAdapter.TagViewHolder).bind()
        }
    }

    /**
     * The item count is fixed at two rows and does not depend on whether headerItem or its data is
     * null.
     */
    override fun getItemCount() = 2

    /**
     * Returning the position means each row has its own view type, so the two holders are never
     * recycled into each other's layout.
     */
    override fun getItemViewType(position: Int) = position

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        init {
            // The listener is set once per holder in init rather than in bind, so rebinding does
            // not register it again.
            itemView.findViewById<Button>(ViewIds.scheduledPaymentBtn).setOnClickListener(this)
        }

        /**
         * Each bind builds a new ArrayAdapter from the tx_duration resource and attaches a fresh
         * selection listener. Spinner indices 0 to 6 must stay in the same order as that array,
         * because the when below maps positions to ranges.
         */
        fun bind() {
            val spinnerAdapter = ArrayAdapter.createFromResource(
                itemView.context,
                R.array.tx_duration,
                android.R.layout.simple_spinner_item
            )
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            // Apply the adapter to the spinner
            itemView.findViewById<Spinner>(ViewIds.durationSpinner).adapter = spinnerAdapter
            // Restoring the stored index lets a recycled or rebound header show the interval
            // chosen earlier.
            itemView.findViewById<Spinner>(ViewIds.durationSpinner).setSelection(selectedInterval)
            itemView.findViewById<Spinner>(ViewIds.durationSpinner).onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // A selection equal to the stored index is ignored. This covers the
                        // callback the Spinner raises for the setSelection call above, so
                        // rebinding does not request the same range again.
                        if (position != selectedInterval) {
                            selectedInterval = position
                            // The spinner index is written into the transactions adapter's
                            // pageCount before the listener is called.
                            adapter.pageCount = selectedInterval
                            when (position) {
                                0 -> {
                                    // Both ends come from the current Date, running from the start
                                    // of today to the end of today, and are formatted with
                                    // formatUtc.
                                    val from = formatUtc(Date().startOfDay())
                                    val to = formatUtc(Date().endOfDay())
                                    intervalListener.OnTxDateIntervalSelected(
                                        TxRequestBody(
                                            from,
                                            to
                                        ), "Today", position
                                    )
                                }
                                1 -> {
                                    // The range covers only the previous calendar day, from its
                                    // start to its end.
                                    val from = formatUtc(1.days.ago.startOfDay())
                                    val to = formatUtc(1.days.ago.endOfDay())
                                    intervalListener.OnTxDateIntervalSelected(
                                        TxRequestBody(
                                            from,
                                            to
                                        ), "Yesterday", position
                                    )
                                }
                                //this week
                                2 -> {
                                    // The start moves back weekdayOffset days, where Monday gives
                                    // 0. For example, on Thursday the offset is 3, so the range
                                    // runs from the start of Monday to the end of Thursday.
                                    val to = Date().endOfDay()
                                    val from =
                                        weekdayOffset.days.ago.startOfDay()
                                    intervalListener.OnTxDateIntervalSelected(
                                        TxRequestBody(
                                            formatUtc(from),
                                            formatUtc(to)
                                        ),
                                        "This week",
                                        position
                                    )
                                }
                                //last seven days
                                3 -> {
                                    // The range runs from the start of the day one week ago to the
                                    // end of today. Both ends are whole days, so the day seven
                                    // days back and today are both included.
                                    val to = Date().endOfDay()
                                    val from =
                                        1.weeks.ago.startOfDay()
                                    intervalListener.OnTxDateIntervalSelected(
                                        TxRequestBody(
                                            formatUtc(from),
                                            formatUtc(to)
                                        ),
                                        "Last 7 days",
                                        position
                                    )
                                }
                                //this month
                                4 -> {
                                    val to = Date().endOfDay()
                                    // The start is the first moment of the current month as
                                    // computed by startOfMonth. On the first day of a month this
                                    // covers only today.
                                    val from = Date().startOfMonth()
                                    intervalListener.OnTxDateIntervalSelected(
                                        TxRequestBody(
                                            formatUtc(from),
                                            formatUtc(to)
                                        ),
                                        "This month",
                                        position
                                    )
                                }
                                //last 30 days
                                5 -> {
                                    // The start is the beginning of the day 30 days ago, and the
                                    // end is the end of today.
                                    val to = Date().endOfDay()
                                    val from =
                                        30.days.ago.startOfDay()
                                    intervalListener.OnTxDateIntervalSelected(
                                        TxRequestBody(
                                            formatUtc(from),
                                            formatUtc(to)
                                        ),
                                        "Last 30 days",
                                        position
                                    )
                                }
                                6 -> {
                                    val to = Date().endOfDay()
                                    // The start of "All time" is a fixed moment parsed from a
                                    // literal with SimpleDateFormat in the device's default time
                                    // zone, rather than a value computed from today.
                                    val from =
                                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm").parse("2015-04-13T10:00:00")
                                    intervalListener.OnTxDateIntervalSelected(
                                        TxRequestBody(
                                            formatUtc(from),
                                            formatUtc(to)
                                        ),
                                        "All time",
                                        position
                                    )
                                }
                            }
                        }
                    }

                    // Nothing is selected or cleared here, so the last requested interval stays in
                    // effect.
                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }
                }
            // If headerItem or its txData is null, the spend and received views and the chart keep
            // whatever the layout or an earlier bind left in them.
            headerItem?.let { item ->
                item.txData?.let { txData ->
                    itemView.findViewById<TextView>(ViewIds.spendTv).text =
                        "${OtherHelpers.getCurrencySymbol(txData.currency)}${
                            OtherHelpers.formatMoney(
                                txData.totalSpent.toString()
                            )
                        }"
                    itemView.findViewById<TextView>(ViewIds.receivedTv).text =
                        "${OtherHelpers.getCurrencySymbol(txData.currency)}${
                            OtherHelpers.formatMoney(
                                txData.totalReceived.toString()
                            )
                        }"
                    // The chart is built only when both totals are present and not both zero; when
                    // both are zero it is cleared. The text views above are set either way.
                    if (txData.totalReceived != null && txData.totalSpent != null && txData.totalReceived!!.toDouble() + txData.totalSpent!!.toDouble() == 0.0) {
                        // When both totals are zero, the chart is cleared instead of drawn, which
                        // avoids the 0/0 share that the next branch would compute.
                        itemView.findViewById<PieChart>(ViewIds.chart1).clear()
                    } else if (txData.totalReceived != null && txData.totalSpent != null) {
                        // The received share is a percentage of the combined total. For example,
                        // received 30 and spent 70 gives 30 / 100 × 100 = 30.0, so the slices are
                        // 30.0 and 70.0.
                        val progress = ((txData.totalReceived!!.toDouble() / (txData.totalReceived!!.toDouble() + txData.totalSpent!!.toDouble())) * 100).toFloat()
                        // Percent mode makes the chart show each slice as a percentage of the
                        // entry sum, which is 100 by construction here.
                        itemView.findViewById<PieChart>(ViewIds.chart1).setUsePercentValues(true)
                        itemView.findViewById<PieChart>(ViewIds.chart1).isDrawHoleEnabled = true
                        itemView.findViewById<PieChart>(ViewIds.chart1).rotationAngle = 0f
                        itemView.findViewById<PieChart>(ViewIds.chart1).isRotationEnabled = true
                        itemView.findViewById<PieChart>(ViewIds.chart1).setHoleColor(Color.WHITE)
                        val yVals1 = ArrayList<PieEntry>()
                        // The entry order must match the colors list, so the first slice
                        // (received) takes the first color and the second slice (spent) takes the
                        // second.
                        yVals1.add(PieEntry(progress, " "))
                        yVals1.add(PieEntry(100 - progress, " "))
                        val colors = ArrayList<Int>()
                        colors.add(Color.parseColor("#167c80"))
                        colors.add(Color.parseColor("#d04456"))
                        val dataSet = PieDataSet(yVals1, "")
                        // Values, icons, center text, markers, description, legend and entry
                        // labels are all turned off, so the chart shows only the two colored
                        // slices.
                        dataSet.setDrawValues(false)
                        dataSet.setDrawIcons(false)
                        dataSet.setColors(colors)
                        itemView.findViewById<PieChart>(ViewIds.chart1).data = PieData(dataSet)
                        itemView.findViewById<PieChart>(ViewIds.chart1).setDrawCenterText(false)
                        itemView.findViewById<PieChart>(ViewIds.chart1).setDrawMarkers(false)
                        itemView.findViewById<PieChart>(ViewIds.chart1).description.isEnabled = false
                        itemView.findViewById<PieChart>(ViewIds.chart1).setDrawEntryLabels(false)
                        itemView.findViewById<PieChart>(ViewIds.chart1).legend.isEnabled = false
                        itemView.findViewById<PieChart>(ViewIds.chart1).setDrawEntryLabels(false)
                        itemView.findViewById<PieChart>(ViewIds.chart1).setDrawEntryLabels(false)
                        // invalidate forces a redraw so the newly set data appears on the already
                        // laid-out chart.
                        itemView.findViewById<PieChart>(ViewIds.chart1).invalidate()
                    }
                }
            }
        }

        override fun onClick(v: View?) {
            // A click is forwarded only when the view's id equals R.id.scheduledPaymentBtn. Any
            // other id, or a null view, is ignored.
            when (v?.id) {
                R.id.scheduledPaymentBtn -> {
                    subscriptionsListener.OnSubscriptionsSelected()
                }
            }
        }
    }

    inner class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind() {
            // The currency symbol is looked up from tagData.name, and a null headerItem or tagData
            // passes null to getCurrencySymbol.
            itemView.findViewById<TextView>(ViewIds.currencyTv).text =
                OtherHelpers.getCurrencySymbol(
                    headerItem?.tagData?.name
                )
            // totalSpent is shown as given, without the formatMoney step used in the header row.
            itemView.findViewById<TextView>(ViewIds.amountTv).text =
                headerItem?.tagData?.totalSpent
        }
    }

    // Days elapsed since Monday, used as the start of "This week"
    val weekdayOffset: Int
        get() {
            // Monday matches no branch and keeps 0. Each later weekday sets its distance from
            // Monday, up to 6 for Sunday. Each check calls now() again, so a call made across
            // midnight could mix two different days.
            var add = 0
            if (now().isTuesday) {
                add = 1
            }
            if (now().isWednesday) {
                add = 2
            }
            if (now().isThursday) {
                add = 3
            }
            if (now().isFriday) {
                add = 4
            }
            if (now().isSaturday) {
                add = 5
            }
            if (now().isSunday) {
                add = 6
            }
            return add
        }

}
